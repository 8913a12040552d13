/*
 * Applies observed values to the class overview fragment's view binding, with caseId choosing both
 * the value's type and where it goes. Case 0 caches a list in the activity view model. Cases 1 to
 * 4 fill the title, the duration, the Markdown content, and the coach's name, description and
 * image. Case 5 sets the title again, and any other case drives the favorite Lottie animation.
 */
package belrito;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.pridevex.android.presentation.classes.ClassOverviewFragment;
import com.pridevex.android.presentation.common.model.UiFavoriteData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pridevex.android.databinding.FragmentClassOverviewBinding;
import app.extensions.AppUtils;
import io.noties.markwon.Markwon;
import kotlin.Triple;

import java.util.List;

public final class ClassOverviewObserver implements Observer {
    /**
     * Fixes both the type that onChanged casts its argument to and the target view, so a value of
     * the wrong type fails with ClassCastException.
     */
    public final int caseId;
    public final ClassOverviewFragment fragment;

    public ClassOverviewObserver(ClassOverviewFragment classOverviewFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = classOverviewFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.caseId) {
            case 0: {
                ClassOverviewFragment fragment = this.fragment;
                List list = (List) obj;
                // A null list is skipped rather than cached.
                if (list != null) {
                    fragment.getActivityViewModel().cacheItems(list, false);
                }
                break;
            }
            case 1: {
                ClassOverviewFragment fragment = this.fragment;
                String text = (String) obj;
                ((FragmentClassOverviewBinding) fragment.getBinding()).titleTextView.setText(text);
                break;
            }
            case 2: {
                ClassOverviewFragment fragment = this.fragment;
                String text = (String) obj;
                ((FragmentClassOverviewBinding) fragment.getBinding()).durationTextView.setText(text);
                break;
            }
            case 3: {
                ClassOverviewFragment fragment = this.fragment;
                String text = (String) obj;
                TextView textView = ((FragmentClassOverviewBinding) fragment.getBinding()).contentTextView;
                // requireContext throws if the fragment is no longer attached; the Markdown
                // renderer is rebuilt from that context on each update.
                Context context = fragment.requireContext();
                Markwon renderer = AppUtils.buildMarkdownRenderer(context);
                textView.setText(renderer.render(renderer.parse(text)));
                break;
            }
            case 4: {
                ClassOverviewFragment fragment = this.fragment;
                Triple triple = (Triple) obj;
                ((FragmentClassOverviewBinding) fragment.getBinding()).coachNameTextView.setText((CharSequence) triple.getFirst());
                ((FragmentClassOverviewBinding) fragment.getBinding()).coachDescTextView.setText((CharSequence) triple.getSecond());
                // The image URL is the triple's third element, which Glide loads and binds into
                // the coach image view.
                RequestBuilder<Drawable> requestBuilder = Glide.with(fragment.requireContext()).load((String) triple.getThird());
                requestBuilder.into(((FragmentClassOverviewBinding) fragment.getBinding()).coachImageView);
                break;
            }
            // Sets the same title view as case 1, so whichever source emits last decides the
            // title.
            case 5: {
                ClassOverviewFragment fragment = this.fragment;
                String text = (String) obj;
                ((FragmentClassOverviewBinding) fragment.getBinding()).titleTextView.setText(text);
                break;
            }
            default: {
                ClassOverviewFragment fragment = this.fragment;
                UiFavoriteData uiFavoriteData = (UiFavoriteData) obj;
                // An animation with no duration has not been loaded yet: load it and jump to the end state.
                boolean firstLoad = ((FragmentClassOverviewBinding) fragment.getBinding()).favoriteLottieView.getDuration() == 0;
                if (firstLoad) {
                    ((FragmentClassOverviewBinding) fragment.getBinding()).favoriteLottieView.setAnimation(uiFavoriteData.getResource());
                }
                // Selected limits playback to 0 to 0.5 and unselected to 0.5 to 1.0. On a later
                // change progress starts at the segment's start, so selecting plays from 0.0 to
                // 0.5, while on first load progress is placed at the segment's end, 0.5 or 1.0.
                if (uiFavoriteData.isSelected()) {
                    ((FragmentClassOverviewBinding) fragment.getBinding()).favoriteLottieView.setMinAndMaxProgress(0.0f, 0.5f);
                    ((FragmentClassOverviewBinding) fragment.getBinding()).favoriteLottieView.setProgress(firstLoad ? 0.5f : 0.0f);
                } else {
                    ((FragmentClassOverviewBinding) fragment.getBinding()).favoriteLottieView.setMinAndMaxProgress(0.5f, 1.0f);
                    ((FragmentClassOverviewBinding) fragment.getBinding()).favoriteLottieView.setProgress(firstLoad ? 1.0f : 0.5f);
                }
                // On first load the end frame is shown without playing, so the initial state
                // appears without animating.
                if (firstLoad) {
                    return;
                }
                ((FragmentClassOverviewBinding) fragment.getBinding()).favoriteLottieView.playAnimation();
                break;
            }
        }
    }
}
