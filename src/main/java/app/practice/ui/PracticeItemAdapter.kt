/*
 * Renders a mixed list of practice items in a RecyclerView, turning headers into plain text labels
 * and content entries into swipeable cards. Each card's shape, badges, notch, option buttons and
 * pulse animation are set from its item on every bind. updateItems diffs the old and new lists,
 * then swaps in the new list before sending the changes, so binds read the new data. The adapter
 * keeps the attached RecyclerView and the position of the one card swiped open.
 * SwipeOpenedCallback reads both to close the previous card, and recycling clears the stored
 * position when that card's view is reused.
 */
package app.practice.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.LabelBinding
import com.pridevex.android.databinding.ViewPracticeItemContentBinding
import app.common.PracticeClickListener
import app.util.getColorStateList
import app.util.getThemeColor
import com.pridevex.android.R
import com.pridevex.android.presentation.common.model.PracticeItem
import com.pridevex.android.presentation.common.model.PracticeItemContent
import com.pridevex.android.presentation.common.model.PracticeItemHeader
import com.pridevex.android.presentation.common.model.PracticeItemNotch
import com.pridevex.android.presentation.common.model.PracticeItemOption
import com.bumptech.glide.Glide
import com.google.android.material.shape.CornerFamily

/**
 * onOptionClick defaults to a lambda that ignores its arguments and returns true; swipeEnabled is
 * passed unchanged to every card holder.
 */
class PracticeItemAdapter(
    var items: List<PracticeItem> = listOf(),
    val onItemClick: (PracticeItemContent) -> Unit,
    val onOptionClick: (PracticeItemContent, PracticeItemOption) -> Boolean = { _, _ -> true },
    val swipeEnabled: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Non-null only between onAttachedToRecyclerView and onDetachedFromRecyclerView, so readers
    // such as SwipeOpenedCallback must cope with null.
    var recyclerView: RecyclerView? = null
    // Adapter position of the card currently swiped open, or null when none is open; written by
    // SwipeOpenedCallback and cleared in onViewRecycled.
    var openedPosition: Int? = null

    fun updateItems(newItems: List<PracticeItem>) {
        // The diff is computed against the current list before it is replaced.
        val diffUtil = DiffUtil.calculateDiff(PracticeDiffCallback(items, newItems))
        // items must hold the new list before dispatching, because the dispatched notifications
        // can trigger binds that index into items.
        items = newItems
        diffUtil.dispatchUpdatesTo(this@PracticeItemAdapter)
    }

    override fun getItemCount(): Int = items.size

    // Only headers get type 0; any other item gets 1, and onBindViewHolder then casts it to
    // PracticeItemContent, so another item subclass would fail that cast.
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is PracticeItemHeader -> 0
            else -> 1
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Must match getItemViewType: 1 builds a card, and any other value builds a header.
            1 -> {
                PracticeCardViewHolder(
                    ViewPracticeItemContentBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.view_practice_item_content, parent, false)
                    ),
                    onItemClick,
                    onOptionClick,
                    SwipeOpenedCallback(this@PracticeItemAdapter),
                    SwipeClosedFunction(this@PracticeItemAdapter),
                    swipeEnabled
                )
            }
            else -> {
                // The header layout's root view must be a TextView, or this cast throws.
                val label = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_practice_item_header, parent, false) as TextView
                PracticeHeaderViewHolder(LabelBinding(label, label, 1))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes both holder types created above extend BasePracticeViewHolder.
        val baseViewHolder = holder as BasePracticeViewHolder
        when (baseViewHolder) {
            is PracticeCardViewHolder -> {
                val item = items[position] as PracticeItemContent
                val binding = baseViewHolder.binding
                // Click and swipe listeners are replaced on every bind, so a recycled holder acts
                // on its current item rather than the one it showed before.
                binding.containerCardView.setOnClickListener(
                    PracticeClickListener(binding, baseViewHolder, item)
                )
                binding.swipeLayout.swipeListener =
                    PracticeSwipeListener(baseViewHolder, binding)

                // The height is set on every bind because a recycled view keeps the height from
                // its last item.
                binding.containerInsideCardView.layoutParams =
                    (binding.containerInsideCardView.layoutParams as FrameLayout.LayoutParams).apply {
                        height = item.height
                    }

                // Building from the existing shape model keeps its other settings while all four
                // corners are rounded with the item's radii.
                binding.containerCardView.shapeAppearanceModel =
                    binding.containerCardView.shapeAppearanceModel.toBuilder()
                        .setTopLeftCorner(CornerFamily.ROUNDED, item.cornerRadius.topLeftCorner)
                        .setTopRightCorner(CornerFamily.ROUNDED, item.cornerRadius.topRightCorner)
                        .setBottomRightCorner(CornerFamily.ROUNDED, item.cornerRadius.bottomRightCorner)
                        .setBottomLeftCorner(CornerFamily.ROUNDED, item.cornerRadius.bottomLeftCorner)
                        .build()
                // An image is loaded only when the complete mark is hidden; otherwise the view
                // keeps its old drawable but is hidden by the next statement.
                if (!item.isCompleteVisible) {
                    item.bottomCornerImage?.let {
                        Glide.with(binding.containerCardView.context)
                            .load(it)
                            .into(binding.bottomCornerImageView)
                    }
                }
                binding.bottomCornerImageView.visibility =
                    if (item.bottomCornerImage != null && !item.isCompleteVisible) View.VISIBLE else View.GONE

                // When elevated, the card uses the holder's cornerRadius value as its elevation;
                // otherwise it lies flat.
                binding.containerCardView.cardElevation =
                    if (item.isElevated) baseViewHolder.cornerRadius.value else 0f
                binding.containerCardView.setCardBackgroundColor(
                    binding.containerCardView.context.getThemeColor(item.cardBackgroundColorRes)
                )

                // Each option button is shown only when its option is present, but its click
                // listener is attached either way; the trailing 0 or 1 tells apart buttons that
                // share a listener class.
                val options = item.options
                binding.optionInfoImageView.visibility =
                    if (PracticeItemOption.Info in options) View.VISIBLE else View.GONE
                binding.optionInfoImageView.setOnClickListener(
                    OptionClickListener(baseViewHolder, item, 0)
                )

                // Only the first Favorite in options is used; any later ones are ignored.
                val favorite =
                    options.filterIsInstance<PracticeItemOption.Favorite>()
                        .firstOrNull()
                binding.optionFavoriteImageView.visibility =
                    if (favorite != null) View.VISIBLE else View.GONE
                favorite?.let {
                    // The animation resource is set before updateFavoriteAnimation is called for
                    // this item.
                    binding.optionFavoriteImageView.setAnimation(it.rawId)
                    baseViewHolder.updateFavoriteAnimation(item, it, true)
                    binding.optionFavoriteImageView.setOnClickListener(
                        PracticeClickListener(it, baseViewHolder, item)
                    )
                }

                binding.optionShareImageView.visibility =
                    if (PracticeItemOption.Share in options) View.VISIBLE else View.GONE
                binding.optionShareImageView.backgroundTintList = getColorStateList(
                    binding.optionShareImageView.context,
                    item.iconBackgroundColorRes
                )
                binding.optionShareImageView.setOnClickListener(
                    OptionActionClickListener(baseViewHolder, item, 0)
                )

                binding.optionCreateHabitImageView.visibility =
                    if (PracticeItemOption.EditTime in options) View.VISIBLE else View.GONE
                binding.optionCreateHabitImageView.setOnClickListener(
                    OptionClickListener(baseViewHolder, item, 1)
                )

                binding.optionDeleteImageView.visibility =
                    if (PracticeItemOption.Delete in options) View.VISIBLE else View.GONE
                binding.optionDeleteImageView.setOnClickListener(
                    OptionActionClickListener(baseViewHolder, item, 1)
                )

                // A swipe side is enabled only when it has at least one visible option
                val finalLeftOptions =
                    if (binding.leftSwipeItem.children.any { it.isVisible }) 2 else 0
                val finalRightOptions =
                    if (binding.rightSwipeItem.children.any { it.isVisible }) 1 else 0

                // Left contributes 2 and right contributes 1, so visible options on both sides
                // give 3, right only gives 1, and none gives 0.
                binding.swipeLayout.swipeDirections = finalLeftOptions or finalRightOptions

                // Each branch resets image, tint, background, background tint and margins, because
                // a recycled view keeps what the previous branch set; the else case leaves all of
                // these as last bound.
                when (val notch = item.notch) {
                    is PracticeItemNotch.PartialCircle -> {
                        binding.notchImageView.setImageResource(
                            R.drawable.ic_practice_indicator
                        )
                        binding.notchImageView.imageTintList = getColorStateList(
                            binding.notchImageView.context,
                            notch.colorRes
                        )
                        binding.notchImageView.background = null
                        binding.notchImageView.backgroundTintList = null
                        binding.notchImageView.layoutParams =
                            (binding.notchImageView.layoutParams as ConstraintLayout.LayoutParams)
                                .apply {
                                    marginStart = 0
                                    topMargin = 0
                                    bottomMargin = 0
                                }
                    }
                    is PracticeItemNotch.PartialImage -> {
                        binding.notchImageView.setImageResource(notch.drawableRes)
                        binding.notchImageView.imageTintList = null
                        binding.notchImageView.background = null
                        binding.notchImageView.backgroundTintList = null
                        binding.notchImageView.layoutParams =
                            (binding.notchImageView.layoutParams as ConstraintLayout.LayoutParams)
                                .apply {
                                    marginStart = 0
                                    topMargin = 0
                                    bottomMargin = 0
                                }
                    }
                    is PracticeItemNotch.Icon -> {
                        // Icon notches get a tinted rounded background and an inset taken from
                        // practiceImageNotchMargin on the start, top and bottom.
                        binding.notchImageView.setImageResource(notch.iconDrawableRes)
                        binding.notchImageView.imageTintList = null
                        binding.notchImageView.setBackgroundResource(
                            R.drawable.shape_rect_left_rounded_12dp_right_rounded_2dp
                        )
                        binding.notchImageView.backgroundTintList = getColorStateList(
                            binding.notchImageView.context,
                            notch.backgroundColorRes
                        )
                        val margin = binding.notchImageView
                            .context
                            .resources
                            .getDimensionPixelSize(R.dimen.practiceImageNotchMargin)
                        binding.notchImageView.layoutParams =
                            (binding.notchImageView.layoutParams as ConstraintLayout.LayoutParams)
                                .apply {
                                    marginStart = margin
                                    topMargin = margin
                                    bottomMargin = margin
                                }
                    }
                    else -> Unit
                }

                binding.playImageView.visibility =
                    if (item.isPlayVisible) View.VISIBLE else View.GONE
                // This sits 1 above the elevation the card uses when elevated, so the play icon
                // stays above the card.
                binding.playImageView.elevation =
                    baseViewHolder.cornerRadius.value + 1f

                binding.completeImageView.visibility =
                    if (item.isCompleteVisible) View.VISIBLE else View.GONE

                val iconTintList = getColorStateList(
                    baseViewHolder.itemView.context,
                    item.iconBackgroundColorRes
                )
                // Old badges are cleared first so rebinding doesn't pile them up; image badges are
                // added before text badges, and both share one tint.
                binding.badgesLinearLayout.removeAllViews()
                item.iconRes.forEach {
                    binding.badgesLinearLayout.addView(
                        (LayoutInflater.from(binding.badgesLinearLayout.context)
                            .inflate(
                                R.layout.view_practice_item_image_badge,
                                binding.badgesLinearLayout,
                                false
                            ) as ImageView).apply {
                            backgroundTintList = iconTintList
                            setImageResource(it)
                        }
                    )
                }
                item.infoRes.forEach {
                    binding.badgesLinearLayout.addView(
                        (LayoutInflater.from(binding.badgesLinearLayout.context)
                            .inflate(
                                R.layout.view_practice_item_text_badge,
                                binding.badgesLinearLayout,
                                false
                            ) as TextView).apply {
                            backgroundTintList = iconTintList
                            text = context.getString(it)
                        }
                    )
                }

                binding.titleTextView.text = item.title.text
                binding.titleTextView.setTextColor(
                    binding.titleTextView.context.getThemeColor(item.title.colorRes)
                )

                // subtitle1 is hidden when absent, while subtitle2 stays visible and only has its
                // text cleared.
                binding.subtitle1TextView.visibility =
                    if (item.subtitle1 != null) View.VISIBLE else View.GONE
                item.subtitle1?.let {
                    binding.subtitle1TextView.text = it.text
                    binding.subtitle1TextView.setTextColor(
                        binding.subtitle2TextView.context.getThemeColor(it.colorRes)
                    )
                }

                item.subtitle2?.let {
                    binding.subtitle2TextView.text = it.text
                    binding.subtitle2TextView.setTextColor(
                        binding.subtitle2TextView.context.getThemeColor(it.colorRes)
                    )
                } ?: run {
                    binding.subtitle2TextView.text = null
                }

                when (item.showAnimation) {
                    true -> {
                        // The pulse tint changes only when a colour is given; otherwise the view
                        // keeps the tint from its last bind.
                        item.animationBackgroundColorRes?.let {
                            binding.pulseView.backgroundTintList = binding.pulseView
                                .context
                                .getColorStateList(it)
                        }
                        binding.pulseView.visibility = View.VISIBLE
                        baseViewHolder.pulseAnimation(true)
                    }
                    false -> {
                        // This branch only hides the pulse view.
                        binding.pulseView.visibility = View.GONE
                    }
                }
            }
            is PracticeHeaderViewHolder -> {
                val item = items[position] as PracticeItemHeader
                // Headers only set their label text.
                baseViewHolder.binding.getLabel().text = item.text
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val basePractice = holder as BasePracticeViewHolder
        // A holder whose item was removed reports RecyclerView.NO_POSITION here, so it won't match
        // a stored position.
        val holderPosition = basePractice.bindingAdapterPosition

        // Clearing the position stops SwipeOpenedCallback from later trying to close a view that
        // now shows another item.
        if (openedPosition == holderPosition) openedPosition = null
        super.onViewRecycled(basePractice)
    }
}
