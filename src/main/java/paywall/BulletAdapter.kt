/*
 * Shows a list of bullet strings in a RecyclerView, building each row by hand from an inflated
 * layout. onCreateViewHolder looks up the image and text views and throws if either is missing.
 * onBindViewHolder only writes the string for that position into the text view.
 */
package paywall

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBinding
import android.view.LayoutInflater
import app.util.AppUtils
import com.pridevex.android.R

/**
 * Both the row count and the row text read items, so whatever list it holds when a row is bound
 * decides what that position shows.
 */
class BulletAdapter(
  var items: List<String>
) : RecyclerView.Adapter<BulletViewHolder>() {

  override fun getItemCount() = items.size

  override fun onBindViewHolder(holder: BulletViewHolder, i: Int) {
    holder.binding.textView.text = items[i]
  }

  override fun onCreateViewHolder(parent: ViewGroup, i: Int): BulletViewHolder {
    // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
    // layout params.
    val root = LayoutInflater.from(parent.context).inflate(R.layout.view_paywall_bullet, parent, false)
    return BulletViewHolder(
        ItemBinding(
            root as LinearLayout,
            AppUtils.findDescendantView(root, R.id.bulletImage)
                as ImageView?
                ?: root.missingId(R.id.bulletImage),
            AppUtils.findDescendantView(root, R.id.bulletTextView) as TextView?
                ?: root.missingId(R.id.bulletTextView)))
  }
}

/** Fails the same way a view binding does when a required child view is absent. */
internal fun View.missingId(id: Int): Nothing =
    throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
