package app.inappmessage.ui;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import com.braze.ui.inappmessage.views.InAppMessageFullView;
import com.braze.ui.inappmessage.views.InAppMessageModalView;
import com.pridevex.android.R;
import com.pridevex.android.presentation.challenge.BreathHoldFragment;
import com.pridevex.android.presentation.challenge.MaxExhaleFragment;
import com.pridevex.android.presentation.common.PrideVexWebViewFragment;
import com.pridevex.android.presentation.common.view.bottomsheet_list.SelectOptionsBottomSheet;
import com.pridevex.android.presentation.develop.DevelopFragment;
import com.pridevex.android.presentation.login.ResetPassFragment;
import com.pridevex.android.presentation.main.MainFragment;
import com.pridevex.android.presentation.me.LevelsFragment;
import com.pridevex.android.presentation.profile.model.ProfileState;
import com.pridevex.android.presentation.settings.CancelSubsOtherFragment;
import com.pridevex.android.presentation.settings.CancelSubsStepsFragment;
import com.pridevex.android.presentation.settings.ChangePasswordFragment;
import com.pridevex.android.presentation.settings.ContactUsFragment;
import com.pridevex.android.presentation.settings.FaqFragment;
import com.pridevex.android.presentation.settings.FaqListFragment;
import com.pridevex.android.presentation.settings.OfflineAccessFragment;
/* Out of the build: R8 merged these library internals (Braze in-app views, ExoPlayer control view, Pendo) into this class; they reach members the libraries keep private.
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.x_2;
import com.google.common.collect.e0_2;
import com.google.common.collect.u_2;
import com.google.common.collect.v_2;
*/

import com.pridevex.android.databinding.FragmentBreathHoldBinding;
import com.pridevex.android.databinding.FragmentDevelopBinding;
import com.pridevex.android.databinding.FragmentMaxExhaleBinding;
import com.pridevex.android.databinding.FragmentOfflineAccessBinding;

import app.develop.DebugViewModel;

import app.avatar.ProfileViewModel;

import app.options.SelectableOption;

import app.util.AppUtilsKt;

import app.discover.ExerciseHeaderViewHolder;
import app.discover.HabitsHeaderViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

/* Out of the build: R8 merged these library internals (Braze in-app views, ExoPlayer control view, Pendo) into this class; they reach members the libraries keep private.
import rc.k_2;
import rc.l_2;

import uc.y_2;
*/

/** Routes clicks to the target. */
public final class ClickDispatcher implements View.OnClickListener {
	/** Selects which click handler runs for {@link #target}. */
	public final int type;
	/**
	 * Its runtime class must match type, because each case casts it; the constructors always set a
	 * matching pair.
	 */
	public final Object target;

	@Override
	public final void onClick(View view) {
		// Types 0 to 21 have their own case; only type 22, from the Dialog constructor, reaches
		// default.
		switch (this.type) {
/* Out of the build: R8 merged these library internals (Braze in-app views, ExoPlayer control view, Pendo) into this class; they reach members the libraries keep private.
			case 0: {
				InAppMessageFullView.b((InAppMessageFullView) this.target, view);
				break;
			}
			case 1: {
				InAppMessageModalView.c((InAppMessageModalView) this.target, view);
				break;
			}
*/
			case 2: {
				final FragmentBreathHoldBinding binding = (FragmentBreathHoldBinding) this.target;
				final int position = BreathHoldFragment.DEFAULT_POSITION;
				Intrinsics.checkNotNullParameter(binding, "$this_apply");
				binding.motionLayout.transitionToState(R.id.breathHoldInfo);
				break;
			}
			case 3: {
				final FragmentMaxExhaleBinding binding = (FragmentMaxExhaleBinding) this.target;
				final int state = MaxExhaleFragment.IDLE_STATE;
				Intrinsics.checkNotNullParameter(binding, "$this_apply");
				binding.motionLayout.transitionToState(R.id.exhaleInfo);
				break;
			}
			case 4: {
				final PrideVexWebViewFragment fragment = (PrideVexWebViewFragment) this.target;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				final NavController navController = AppUtilsKt.findNavControllerOrNull(fragment);
				// With no controller found the click does nothing.
				if (navController != null) {
					navController.popBackStack();
				}
				break;
			}
			case 5: {
				final SelectOptionsBottomSheet sheet = (SelectOptionsBottomSheet) this.target;
				Intrinsics.checkNotNullParameter(sheet, "this$0");
				final NavController navController = AppUtilsKt.findNavControllerOrNull(sheet);
				if (navController != null) {
					final NavBackStackEntry previousEntry = navController.getPreviousBackStackEntry();
					if (previousEntry != null) {
						final SavedStateHandle savedState = previousEntry.getSavedStateHandle();
						if (savedState != null) {
							// The chosen indices go back to the previous entry's saved state under
							// "optionsSelected", paired with the config identifier.
							final Integer identifier = sheet.getArgs().getConfig().getIdentifier();
							final Iterable<?> options = sheet.getArgs().getConfig().getOptions();
							final ArrayList<Integer> selectedIndices = new ArrayList<>();
							// Collects the positions of selected options: options [off, on, on]
							// give [1, 2], and no selection gives an empty list.
							int index = 0;
							for (Object option : options) {
								final int nextIndex = index + 1;
								// The index goes negative only after int overflow past
								// Integer.MAX_VALUE options; that branch always throws.
								if (index < 0) {
									kotlin.collections.CollectionsKt.throwIndexOverflow();
									throw null;
								}
								final Integer selectedIndex;
								if (((SelectableOption) option).selected) {
									selectedIndex = index;
								} else {
									selectedIndex = null;
								}
								if (selectedIndex != null) {
									selectedIndices.add(selectedIndex);
								}
								index = nextIndex;
							}
							final List selected = CollectionsKt.toList(selectedIndices);
							savedState.set("optionsSelected", new kotlin.Pair<>(identifier, selected));
						}
					}
				}
				// Runs even when nothing could be stored because no controller, previous entry or
				// saved state was found.
				sheet.dismiss();
				break;
			}
			case 6: {
				final DevelopFragment fragment = (DevelopFragment) this.target;
				final int defaultIndex = DevelopFragment.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				final DebugViewModel debugViewModel = fragment.getDebugViewModel();
				final boolean clearSubscriptions = fragment.getDevelopViewModel().shouldClearSubscriptions();
				final androidx.viewbinding.ViewBinding binding = fragment.getBinding();
				Intrinsics.checkNotNull(binding);
				// The id is used exactly as typed, as one path segment.
				final String userId = ((FragmentDevelopBinding) binding).userIdInput.getText().toString();
				Objects.requireNonNull(debugViewModel);
				Intrinsics.checkNotNullParameter(userId, "userId");
				final com.google.firebase.database.DatabaseReference root = com.google.firebase.database.FirebaseDatabase.getInstance().getReference();
				// The same four-level path is written either way; only the written value differs.
				if (clearSubscriptions) {
					root.child("Users").child(userId).child("properties").child("subscriptions").setValue(null);
				} else {
					root.child("Users").child(userId).child("properties").child("subscriptions").setValue(debugViewModel.subscriptions);
				}
				break;
			}
			case 7: {
				final HabitsHeaderViewHolder holder = (HabitsHeaderViewHolder) this.target;
				final int viewType = HabitsHeaderViewHolder.VIEW_TYPE;
				Intrinsics.checkNotNullParameter(holder, "this$0");
				// The stored value must be a non-null Boolean, or the cast and negation throw.
				final MutableStateFlow toggleState = holder.viewModel.habitsExpanded;
				Object value;
				// Flips the boolean state, retrying until the compare-and-set succeeds.
				while (!toggleState.compareAndSet(value = toggleState.getValue(), !((Boolean) value))) {}
				break;
			}
			case 8: {
				final ExerciseHeaderViewHolder holder = (ExerciseHeaderViewHolder) this.target;
				final int viewType = ExerciseHeaderViewHolder.VIEW_TYPE;
				Intrinsics.checkNotNullParameter(holder, "this$0");
				holder.toggleStateFunction.invoke();
				break;
			}
			case 9: {
				final ResetPassFragment fragment = (ResetPassFragment) this.target;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				final NavController navController = AppUtilsKt.findNavControllerOrNull(fragment);
				if (navController != null) {
					navController.popBackStack();
				}
				break;
			}
			case 10: {
				final MainFragment fragment = (MainFragment) this.target;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				final ProfileViewModel viewModel = fragment.getProfileViewModel();
				// The state is read back after it is set, so lastProfileState records what
				// profileState holds afterwards.
				viewModel.profileState.setValue(ProfileState.VISIBLE);
				viewModel.previousState = viewModel.profileState.getValue();
				break;
			}
			case 11: {
				final LevelsFragment fragment = (LevelsFragment) this.target;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				final NavController navController = AppUtilsKt.findNavControllerOrNull(fragment);
				if (navController != null) {
					navController.popBackStack();
				}
				break;
			}
			case 12: {
				final CancelSubsOtherFragment fragment = (CancelSubsOtherFragment) this.target;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				final NavController navController = AppUtilsKt.findNavControllerOrNull(fragment);
				if (navController != null) {
					navController.popBackStack();
				}
				break;
			}
			case 13: {
				final CancelSubsStepsFragment fragment = (CancelSubsStepsFragment) this.target;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				final NavController navController = AppUtilsKt.findNavControllerOrNull(fragment);
				if (navController != null) {
					navController.popBackStack();
				}
				break;
			}
			case 14: {
				final ChangePasswordFragment fragment = (ChangePasswordFragment) this.target;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				final NavController navController = AppUtilsKt.findNavControllerOrNull(fragment);
				if (navController != null) {
					navController.popBackStack();
				}
				break;
			}
			case 15: {
				final ContactUsFragment fragment = (ContactUsFragment) this.target;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				final NavController navController = AppUtilsKt.findNavControllerOrNull(fragment);
				if (navController != null) {
					navController.popBackStack();
				}
				break;
			}
			case 16: {
				final FaqFragment fragment = (FaqFragment) this.target;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				final NavController navController = AppUtilsKt.findNavControllerOrNull(fragment);
				if (navController != null) {
					navController.popBackStack();
				}
				break;
			}
			case 17: {
				final FaqListFragment fragment = (FaqListFragment) this.target;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				final NavController navController = AppUtilsKt.findNavControllerOrNull(fragment);
				if (navController != null) {
					navController.popBackStack();
				}
				break;
			}
			case 18: {
				final FragmentOfflineAccessBinding binding = (FragmentOfflineAccessBinding) this.target;
				Intrinsics.checkNotNullParameter(binding, "$this_apply");
				// GONE: the info view is hidden and gives up its layout space.
				binding.successMessageTextView.setVisibility(View.GONE);
				break;
			}
/* Out of the build: R8 merged these library internals (Braze in-app views, ExoPlayer control view, Pendo) into this class; they reach members the libraries keep private.
			case 19: {
				final StyledPlayerControlView.b_2 adapter = (StyledPlayerControlView.b_2) this.target;
				final x_2 player = adapter.this$0$.p0;
				// With no player the click neither changes tracks nor dismisses the popup.
				if (player != null) {
					final l_2 parameters = player.R();
					final u_2 overrides = parameters.x.b;
					// The changes are made on copies, and the player sees them only once n() gets
					// the rebuilt parameters.
					final HashMap hashMap = new HashMap<>(overrides);
					final Iterator iterator = hashMap.values().iterator();
					while (iterator.hasNext()) {
						if (((k_2.b_2) iterator.next()).b() == 1) {
							iterator.remove();
						}
					}
					final k_2 override = new k_2(hashMap, null);
					final HashSet set = new HashSet<>(parameters.y);
					// The 1 is boxed to Integer, so it matches the set's Integer elements.
					set.remove(1);
					final x_2 currentPlayer = adapter.this$0$.p0;
					final int sdkInt = y_2.a;
					// Both the type-1 overrides and the type-1 disabled entry are removed before
					// the label is set to the auto string, so the label and the parameters agree.
					currentPlayer.n(parameters.b().f(override).d(set).a());
					final StyledPlayerControlView controlView = adapter.this$0$;
					final StyledPlayerControlView.h_2 settingsAdapter = controlView.I0;
					final String string = controlView.getResources().getString(R.string.exo_track_selection_auto);
					settingsAdapter.b[1] = string;
					adapter.this$0$.K0.dismiss();
				}
				break;
			}
			case 20: {
				final StyledPlayerControlView.g_2 viewHolder = (StyledPlayerControlView.g_2) this.target;
				final StyledPlayerControlView controlView = viewHolder.this$0;
				final int position = viewHolder.f();
				// Position 0 opens J0, position 1 opens O0, and any other position only dismisses
				// K0.
				if (position == 0) {
					controlView.f(controlView.J0);
					break;
				}
				if (position == 1) {
					controlView.f(controlView.O0);
					break;
				}
				controlView.K0.dismiss();
				break;
			}
			case 21: {
				final StyledPlayerControlView.j_2 adapter = (StyledPlayerControlView.j_2) this.target;
				final x_2 player = adapter.this$0$.p0;
				// With no player the popup stays open and the parameters are unchanged.
				if (player != null) {
					final l_2 parameters = player.R();
					final x_2 currentPlayer = adapter.this$0$.p0;
					final l_2.a_2 builder = parameters.b();
					com.google.common.collect.g_2.b(4, "initialCapacity");
					// Builds the disabled types as the existing ones plus 3, starting from room
					// for 4 and growing as needed.
					Object[] contents = new Object[4];
					final v_2<Integer> disabledTypes = parameters.y;
					Objects.requireNonNull(disabledTypes);
					final int requiredSize = disabledTypes.size() + 0;
					if (contents.length < requiredSize) {
						contents = Arrays.copyOf(contents, com.google.common.collect.r_2.b_2.a(contents.length, requiredSize));
					}
					final int copied = disabledTypes.b(contents, 0);
					final Integer textType = 3;
					Objects.requireNonNull(textType);
					Objects.requireNonNull(textType);
					// Example: disabled {1, 2} gives copied 2 and the array [1, 2, 3].
					final int grownSize = copied + 1;
					if (contents.length < grownSize) {
						contents = Arrays.copyOf(contents, com.google.common.collect.r_2.b_2.a(contents.length, grownSize));
					}
					final int size = copied + 1;
					contents[copied] = textType;
					final v_2 types;
					if (size != 0) {
						if (size != 1) {
							types = v_2.l(size, contents);
							types.size();
						} else {
							final Object single = contents[0];
							final int unused = v_2.d;
							types = new com.google.common.collect.j0_2<>(single);
						}
					} else {
						final int unused = v_2.d;
						types = e0_2.j;
					}
					currentPlayer.n(builder.d(types).a());
					adapter.this$0$.K0.dismiss();
				}
				break;
			}
			default: {
				// Reached only by type 22, so target is always a Dialog here.
				sdk.pendo.io.i6.a_2.d((Dialog) this.target, view);
				break;
			}
*/
		}
	}

	/**
	 * 22 has no case label and so is handled by default.
	 */
/* Out of the build: R8 merged these library internals (Braze in-app views, ExoPlayer control view, Pendo) into this class; they reach members the libraries keep private.
	public ClickDispatcher(Dialog target) {
		this.type = 22;
		this.target = target;
	}

	public ClickDispatcher(InAppMessageFullView target) {
		this.type = 0;
		this.target = target;
	}

	public ClickDispatcher(InAppMessageModalView target) {
		this.type = 1;
		this.target = target;
	}
*/

	public ClickDispatcher(PrideVexWebViewFragment target) {
		this.type = 4;
		this.target = target;
	}

	public ClickDispatcher(SelectOptionsBottomSheet target) {
		this.type = 5;
		this.target = target;
	}

	public ClickDispatcher(DevelopFragment target) {
		this.type = 6;
		this.target = target;
	}

	public ClickDispatcher(ResetPassFragment target) {
		this.type = 9;
		this.target = target;
	}

	public ClickDispatcher(MainFragment target) {
		this.type = 10;
		this.target = target;
	}

	public ClickDispatcher(LevelsFragment target) {
		this.type = 11;
		this.target = target;
	}

	public ClickDispatcher(CancelSubsOtherFragment target) {
		this.type = 12;
		this.target = target;
	}

	public ClickDispatcher(CancelSubsStepsFragment target) {
		this.type = 13;
		this.target = target;
	}

	public ClickDispatcher(ChangePasswordFragment target) {
		this.type = 14;
		this.target = target;
	}

	public ClickDispatcher(ContactUsFragment target) {
		this.type = 15;
		this.target = target;
	}

	public ClickDispatcher(FaqFragment target) {
		this.type = 16;
		this.target = target;
	}

	public ClickDispatcher(FaqListFragment target) {
		this.type = 17;
		this.target = target;
	}

/* Out of the build: R8 merged these library internals (Braze in-app views, ExoPlayer control view, Pendo) into this class; they reach members the libraries keep private.
	public ClickDispatcher(StyledPlayerControlView.b_2 target) {
		this.type = 19;
		this.target = target;
	}

	public ClickDispatcher(StyledPlayerControlView.g_2 target) {
		this.type = 20;
		this.target = target;
	}

	public ClickDispatcher(StyledPlayerControlView.j_2 target) {
		this.type = 21;
		this.target = target;
	}
*/

	public ClickDispatcher(FragmentMaxExhaleBinding target) {
		this.type = 3;
		this.target = target;
	}

	public ClickDispatcher(FragmentOfflineAccessBinding target) {
		this.type = 18;
		this.target = target;
	}

	public ClickDispatcher(FragmentBreathHoldBinding target) {
		this.type = 2;
		this.target = target;
	}

	public ClickDispatcher(HabitsHeaderViewHolder target) {
		this.type = 7;
		this.target = target;
	}

	public ClickDispatcher(ExerciseHeaderViewHolder target) {
		this.type = 8;
		this.target = target;
	}
}
