/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. Each constructor
 * stores a fixed kind code together with the two objects that the matching handler needs. onClick
 * switches on that code, casts the stored objects back to their types and runs that screen's
 * action. Handlers forward to a callback held by a view holder, write a value into a view model,
 * or start a coroutine or a Firebase sign-in on the view model's side. No state is shared between
 * kinds, and each instance only ever runs the one branch fixed at construction.
 */
package app.click;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.braze.models.cards.ImageOnlyCard;
import com.braze.models.cards.ShortNewsCard;
import com.braze.ui.widget.ImageOnlyCardView;
import com.braze.ui.widget.ShortNewsCardView;
import com.pridevex.android.R;
import com.pridevex.android.domain.model.legacy.user.UserData;
import com.pridevex.android.presentation.challenge.MaxExhaleFragment;
import com.pridevex.android.presentation.common.model.DialogOptions;
import com.pridevex.android.presentation.common.model.DisposableValueKt;
import com.pridevex.android.presentation.common.model.UiMeData;
import com.pridevex.android.presentation.develop.DevelopFragment;
import com.pridevex.android.presentation.home.model.HomeEditorialData;
import com.pridevex.android.presentation.login.SignInUpFragment;
import com.pridevex.android.presentation.main.model.ExtraItem;
import com.pridevex.android.presentation.me.MeFragment;
import com.pridevex.android.presentation.me.model.UiFaqItemView;
import com.pridevex.android.presentation.paywall.model.ProductOption;
import com.pridevex.android.presentation.profile.model.SelectAvatarItem;
import com.pridevex.android.presentation.settings.AboutMeFragment;
import com.pridevex.android.presentation.settings.CancelSubsFragment;
import com.pridevex.android.presentation.settings.ChangePasswordFragment;
import com.google.android.material.timepicker.MaterialTimePicker;

import com.pridevex.android.databinding.FragmentDevelopBinding;
import com.pridevex.android.databinding.FragmentCancelSubsBinding;
import com.pridevex.android.databinding.FragmentChangePassBinding;
import com.pridevex.android.databinding.FragmentMaxExhaleBinding;
import com.pridevex.android.databinding.FragmentMeBinding;
import com.pridevex.android.databinding.FragmentSignInUpBinding;
import com.pridevex.android.databinding.FragmentAboutMeBinding;

import app.home.adapters.EditorialViewHolder;

import app.login.LoginCompleteListener;
import app.login.LoginViewModel;

import app.me.ui.FaqViewHolder;

import app.settings.AboutMeUpdateCoroutine;
import app.settings.AboutMeViewModel;
import app.settings.ChangePasswordCoroutine;
import app.settings.ChangePasswordViewModel;

import main.ExtraItemViewHolder;

import paywall.ProductOptionViewHolder;

import avatar.AvatarSelectionViewHolder;

import develop.DebugPrefs;
import app.develop.DebugViewModel;

import app.util.AppUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;

import androidx.viewbinding.ViewBinding;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.sequences.SequencesKt;

import androidx.core.view.ViewGroupKt;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

/**
 * Shared click listener for several screens; {@code kind} selects which handler runs.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the onClick branch. Each constructor sets it once to a value from 0 through 15, and
     * kind 15 is handled by the default branch.
     */
    public final int kind;
    /**
     * First stored object. It is usually the screen or view holder, but for kinds 2 and 11 it is
     * the view binding, so its type depends on kind alone.
     */
    public final Object target;
    /**
     * Second stored object. onClick casts it back to the type that this kind's constructor
     * accepted, so a mismatch would throw ClassCastException at click time.
     */
    public final Object argument;

    /**
     * Every constructor follows the same pattern: it hard-codes the kind and stores its two
     * arguments in order. A new screen therefore needs a new constructor with an unused kind plus
     * a matching case in onClick.
     */
    public ClickDispatcher(ImageOnlyCardView view, ImageOnlyCard card) {
        this.kind = 0;
        this.target = view;
        this.argument = card;
    }

    public ClickDispatcher(ShortNewsCardView view, ShortNewsCard card) {
        this.kind = 1;
        this.target = view;
        this.argument = card;
    }

    public ClickDispatcher(DialogOptions options, AlertDialog dialog) {
        this.kind = 15;
        this.target = options;
        this.argument = dialog;
    }

    public ClickDispatcher(DevelopFragment fragment, List pairs) {
        this.kind = 3;
        this.target = fragment;
        this.argument = pairs;
    }

    public ClickDispatcher(SignInUpFragment fragment, FragmentSignInUpBinding binding) {
        this.kind = 5;
        this.target = fragment;
        this.argument = binding;
    }

    public ClickDispatcher(MeFragment fragment, FragmentMeBinding binding) {
        this.kind = 7;
        this.target = fragment;
        this.argument = binding;
    }

    public ClickDispatcher(AboutMeFragment fragment, MaterialTimePicker picker) {
        this.kind = 12;
        this.target = fragment;
        this.argument = picker;
    }

    public ClickDispatcher(CancelSubsFragment fragment, FragmentCancelSubsBinding binding) {
        this.kind = 13;
        this.target = fragment;
        this.argument = binding;
    }

    public ClickDispatcher(ChangePasswordFragment fragment, FragmentChangePassBinding binding) {
        this.kind = 14;
        this.target = fragment;
        this.argument = binding;
    }

    /**
     * Here and in the AboutMe binding constructor the binding comes first. target then holds the
     * binding and argument holds the fragment, and the cases for kinds 2 and 11 cast in that
     * order.
     */
    public ClickDispatcher(FragmentMaxExhaleBinding binding, MaxExhaleFragment fragment) {
        this.kind = 2;
        this.target = binding;
        this.argument = fragment;
    }

    public ClickDispatcher(FragmentAboutMeBinding binding, AboutMeFragment fragment) {
        this.kind = 11;
        this.target = binding;
        this.argument = fragment;
    }

    public ClickDispatcher(EditorialViewHolder viewHolder, HomeEditorialData data) {
        this.kind = 4;
        this.target = viewHolder;
        this.argument = data;
    }

    public ClickDispatcher(ExtraItemViewHolder viewHolder, ExtraItem item) {
        this.kind = 6;
        this.target = viewHolder;
        this.argument = item;
    }

    public ClickDispatcher(FaqViewHolder viewHolder, UiFaqItemView item) {
        this.kind = 8;
        this.target = viewHolder;
        this.argument = item;
    }

    public ClickDispatcher(ProductOptionViewHolder viewHolder, ProductOption option) {
        this.kind = 9;
        this.target = viewHolder;
        this.argument = option;
    }

    public ClickDispatcher(AvatarSelectionViewHolder viewHolder, SelectAvatarItem item) {
        this.kind = 10;
        this.target = viewHolder;
        this.argument = item;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // flag must start true. Case 2 only ever clears it, and case 5 clears it and may set it
        // back, so its initial value is what marks the default outcome. index starts at 0 because
        // case 3 counts up from the first list entry.
        boolean flag = true;
        int index = 0;
        // Every case ends in return rather than break, so one handler runs per click.
        switch (kind) {
            case 0:
                ImageOnlyCardView cardView = (ImageOnlyCardView) this.target;
                ImageOnlyCard card = (ImageOnlyCard) this.argument;
                // Kinds 0 and 1 differ only in card type. Both pass the card view, the card and
                // the clicked View to BrazeCardClicks.onBrazeCardClick.
                BrazeCardClicks.onBrazeCardClick(cardView, card, view);
                return;
            case 1:
                ShortNewsCardView newsView = (ShortNewsCardView) this.target;
                ShortNewsCard newsCard = (ShortNewsCard) this.argument;
                BrazeCardClicks.onBrazeCardClick(newsView, newsCard, view);
                return;
            case 2:
                FragmentMaxExhaleBinding binding = (FragmentMaxExhaleBinding) this.target;
                MaxExhaleFragment fragment = (MaxExhaleFragment) this.argument;
                // These checks throw if the stored objects are null. The constructors never check
                // them, so a null only surfaces on the first click.
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // flag stays true only when the motion layout's current state is
                // exhale_not_running or exhaleRunning; any other state clears it.
                if (binding.motionLayout.getCurrentState() != R.id.exhale_not_running && binding.motionLayout.getCurrentState() != R.id.exhaleRunning) {
                    flag = false;
                }
                // In either of those two states the click goes to the view model. In any other
                // state the fragment is asked to sync its transition state instead.
                if (flag) {
                    fragment.getViewModel().onExhaleClick();
                } else {
                    fragment.syncTransitionState();
                }
                return;
            case 3:
                DevelopFragment developFragment = (DevelopFragment) this.target;
                List list = (List) this.argument;
                Intrinsics.checkNotNullParameter(developFragment, "this$0");
                // The debug input is reset before the selection is recomputed from the remote
                // config value.
                DebugPrefs.lastInput = "";
                // The current key comes from Firebase Remote Config through
                // AppUtils.resolveVariable. It is matched against the second element of each Pair
                // in the list.
                String currentKey = AppUtils.resolveVariable(FirebaseRemoteConfig.getInstance());
                DebugViewModel debugViewModel = developFragment.getDebugViewModel();
                Intrinsics.checkNotNullExpressionValue(list, "list");
                // Position of the first entry matching the current key, or -1 if none does.
                Iterator it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        index = -1;
                        break;
                    }
                    // Intrinsics.areEqual is a null-safe equals, so a null key would match an
                    // entry whose second element is null.
                    if (Intrinsics.areEqual(((Pair) it.next()).getSecond(), currentKey)) {
                        break;
                    }
                    index++;
                }
                // The index is stored even when it is -1, so selectedIndex records "no match"
                // rather than an earlier position. With pairs (A, k1), (B, k2) and current key k2,
                // the loop skips one entry and stops with index 1.
                debugViewModel.selectedIndex = index;
                ViewBinding viewBinding = developFragment.getBinding();
                Intrinsics.checkNotNull(viewBinding);
                // With no match the result text is left unchanged. getBinding has already been
                // checked just above, so a null binding throws even in that case.
                if (index == -1) {
                    return;
                }
                ((FragmentDevelopBinding) viewBinding).resultText.setText((CharSequence) ((Pair) list.get(developFragment.getDebugViewModel().selectedIndex)).getFirst());
                return;
            case 4:
                EditorialViewHolder viewHolder = (EditorialViewHolder) this.target;
                HomeEditorialData data = (HomeEditorialData) this.argument;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(data, "$item");
                // Passes the item bound at construction along with the holder's adapter position.
                // The position is read at click time, so it reflects any moves made since binding.
                viewHolder.getOnButtonClick().invoke(data, viewHolder.getBindingAdapterPosition());
                return;
            case 5:
                SignInUpFragment signInFragment = (SignInUpFragment) this.target;
                FragmentSignInUpBinding signInBinding = (FragmentSignInUpBinding) this.argument;
                Intrinsics.checkNotNullParameter(signInFragment, "this$0");
                Intrinsics.checkNotNullParameter(signInBinding, "$this_apply");
                LoginViewModel loginViewModel = signInFragment.getViewModel();
                String email = String.valueOf(signInBinding.emailEditText.getText());
                String password = String.valueOf(signInBinding.passwordEditText.getText());
                Activity requireActivity = signInFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // An empty email is reported first and ends the click, and only a non-empty email
                // lets the password be checked. Only length is tested, so whitespace-only input
                // counts as non-empty.
                if (email.length() != 0) {
                    flag = false;
                }
                if (flag) {
                    MutableStateFlow emailMessageState = loginViewModel.messageState;
                    String emailError = requireActivity.getString(R.string.email_invalid);
                    Object oldEmailMessage;
                    // The loop retries until compareAndSet succeeds. The message therefore
                    // replaces whatever value messageState holds at that moment, even if another
                    // writer changes it between the read and the write. The text is wrapped by
                    // DisposableValueKt.disposable before it is stored.
                    do {
                        oldEmailMessage = emailMessageState.getValue();
                    } while (!emailMessageState.compareAndSet(oldEmailMessage, DisposableValueKt.disposable(emailError)));
                    return;
                } else if (password.length() == 0) {
                    flag = true;
                }
                if (flag) {
                    MutableStateFlow passwordMessageState = loginViewModel.messageState;
                    String passwordError = requireActivity.getString(R.string.invalid_password);
                    Object oldPasswordMessage;
                    do {
                        oldPasswordMessage = passwordMessageState.getValue();
                    } while (!passwordMessageState.compareAndSet(oldPasswordMessage, DisposableValueKt.disposable(passwordError)));
                    return;
                }
                // Both fields are non-empty here. The sign-in result is delivered to a
                // LoginCompleteListener bound to the activity, built with the view model and the
                // code 5.
                loginViewModel.getFirebaseAuth().signInWithEmailAndPassword(email, password).addOnCompleteListener(requireActivity, new LoginCompleteListener(loginViewModel, 5));
                return;
            case 6:
                ExtraItemViewHolder extraHolder = (ExtraItemViewHolder) this.target;
                ExtraItem item = (ExtraItem) this.argument;
                Intrinsics.checkNotNullParameter(extraHolder, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                // Forwards the bound item to the holder's onItemClick callback; no position is
                // passed.
                extraHolder.onItemClick.invoke(item);
                return;
            case 7:
                MeFragment meFragment = (MeFragment) this.target;
                FragmentMeBinding meBinding = (FragmentMeBinding) this.argument;
                Intrinsics.checkNotNullParameter(meFragment, "this$0");
                Intrinsics.checkNotNullParameter(meBinding, "$this_apply");
                // The monthly leaderboard is redrawn only if meData already holds a value. With
                // null the list is left as it is, but the tab states below still switch.
                UiMeData value = meFragment.getLeaderboardViewModel().getMeData().getValue();
                if (value != null) {
                    meFragment.updateLeaderboard(value.getMonthlyLeaderboard(), value.getMonthlyBreaths(), value.getMonthlyRank());
                }
                // Selects the leaderboard tab and deselects the stats tab, so exactly one of the
                // two appears active after the click.
                meBinding.leaderboardTab.setSelected(true);
                meBinding.statsTab.setSelected(false);
                return;
            case 8:
                FaqViewHolder faqHolder = (FaqViewHolder) this.target;
                UiFaqItemView faqItem = (UiFaqItemView) this.argument;
                Intrinsics.checkNotNullParameter(faqHolder, "this$0");
                Intrinsics.checkNotNullParameter(faqItem, "$item");
                faqHolder.getOnClick().invoke(faqItem);
                return;
            case 9:
                ProductOptionViewHolder optionHolder = (ProductOptionViewHolder) this.target;
                ProductOption option = (ProductOption) this.argument;
                Intrinsics.checkNotNullParameter(optionHolder, "this$0");
                Intrinsics.checkNotNullParameter(option, "$item");
                // Only the option's identifier is sent, not the ProductOption itself.
                optionHolder.getOnCLick().invoke(option.getIdentifier());
                return;
            case 10:
                AvatarSelectionViewHolder avatarHolder = (AvatarSelectionViewHolder) this.target;
                SelectAvatarItem avatarItem = (SelectAvatarItem) this.argument;
                Intrinsics.checkNotNullParameter(avatarHolder, "this$0");
                Intrinsics.checkNotNullParameter(avatarItem, "$item");
                // The avatar item captured when the holder was bound is passed to the tap
                // callback.
                avatarHolder.getTapEventCallback().invoke(avatarItem);
                return;
            case 11:
                FragmentAboutMeBinding filterBinding = (FragmentAboutMeBinding) this.target;
                AboutMeFragment aboutMeFragment = (AboutMeFragment) this.argument;
                Intrinsics.checkNotNullParameter(filterBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(aboutMeFragment, "this$0");
                // Text of the checked radio button in each group, or null when none is checked.
                RadioGroup ageRadioGroup = filterBinding.ageRadioGroup;
                Intrinsics.checkNotNullExpressionValue(ageRadioGroup, "ageRadioGroup");
                // Children are walked in layout order.
                Iterator<View> ageIterator = ViewGroupKt.getChildren(ageRadioGroup).iterator();
                Object checkedAge;
                while (true) {
                    if (!ageIterator.hasNext()) {
                        checkedAge = null;
                        break;
                    }
                    checkedAge = ageIterator.next();
                    View child = (View) checkedAge;
                    if ((child instanceof RadioButton) && ((RadioButton) child).isChecked()) {
                        break;
                    }
                }
                // Each of the three scans skips any child that is not a RadioButton and stops at
                // the first checked one. With nothing checked the value is null and is passed on
                // to the update as null.
                String age = checkedAge == null ? null : ((RadioButton) checkedAge).getText().toString();
                RadioGroup genderRadioGroup = filterBinding.genderRadioGroup;
                Intrinsics.checkNotNullExpressionValue(genderRadioGroup, "genderRadioGroup");
                Iterator<View> genderIterator = ViewGroupKt.getChildren(genderRadioGroup).iterator();
                Object checkedGender;
                while (true) {
                    if (!genderIterator.hasNext()) {
                        checkedGender = null;
                        break;
                    }
                    checkedGender = genderIterator.next();
                    View child = (View) checkedGender;
                    if ((child instanceof RadioButton) && ((RadioButton) child).isChecked()) {
                        break;
                    }
                }
                String gender = checkedGender == null ? null : ((RadioButton) checkedGender).getText().toString();
                RadioGroup lungRadioGroup = filterBinding.lungRadioGroup;
                Intrinsics.checkNotNullExpressionValue(lungRadioGroup, "lungRadioGroup");
                Iterator<View> lungIterator = ViewGroupKt.getChildren(lungRadioGroup).iterator();
                Object checkedLung;
                while (true) {
                    if (!lungIterator.hasNext()) {
                        checkedLung = null;
                        break;
                    }
                    checkedLung = lungIterator.next();
                    View child = (View) checkedLung;
                    if ((child instanceof RadioButton) && ((RadioButton) child).isChecked()) {
                        break;
                    }
                }
                String lung = checkedLung == null ? null : ((RadioButton) checkedLung).getText().toString();
                LinearLayout healthLayout = filterBinding.healthLayout;
                Intrinsics.checkNotNullExpressionValue(healthLayout, "healthLayout");
                // This collects the text of every selected AppCompatTextView child of healthLayout,
                // in layout order. Other child types are ignored, and a layout with none selected
                // gives an empty list.
                List healthList = SequencesKt.toList(SequencesKt.map(SequencesKt.filter(ViewGroupKt.getChildren(healthLayout), new Function1<View, Boolean>() {
                    public final Boolean invoke(View child) {
                        Intrinsics.checkNotNullParameter(child, "it");
                        return Boolean.valueOf(child instanceof AppCompatTextView && child.isSelected());
                    }
                }), new Function1<View, String>() {
                    public final String invoke(View child) {
                        Intrinsics.checkNotNullParameter(child, "it");
                        return String.valueOf(((TextView) child).getText());
                    }
                }));
                // Without loaded user data the click does nothing, because the update needs the
                // user's uid.
                UserData userData = aboutMeFragment.getUserViewModel().getUserData().getValue();
                if (userData != null) {
                    AboutMeViewModel sleepWakeViewModel = aboutMeFragment.getSleepWakeViewModel();
                    String uid = userData.getUid();
                    Intrinsics.checkNotNullParameter(uid, "userId");
                    // The update runs as a coroutine in the AboutMe view model's viewModelScope,
                    // so it is cancelled if that view model is cleared. It receives the three
                    // radio choices, the health list and the uid gathered above.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(sleepWakeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AboutMeUpdateCoroutine(age, gender, lung, sleepWakeViewModel, healthList, uid, null));
                    return;
                }
                return;
            case 12:
                AboutMeFragment pickerFragment = (AboutMeFragment) this.target;
                MaterialTimePicker materialTimePicker = (MaterialTimePicker) this.argument;
                Intrinsics.checkNotNullParameter(pickerFragment, "this$0");
                Intrinsics.checkNotNullParameter(materialTimePicker, "$this_apply");
                AboutMeViewModel timeViewModel = pickerFragment.getSleepWakeViewModel();
                // The hour is reduced modulo 24 and neither part is zero-padded. 7 hours 5 minutes
                // gives "7:5", while 23 hours 45 minutes gives "23:45".
                String time = materialTimePicker.getHour() % 24 + ":" + materialTimePicker.getMinute();
                Intrinsics.checkNotNullParameter(time, "time");
                // The string is written as-is to the view model's wake-up time; no other field is
                // changed by this handler.
                timeViewModel.getWakeUpTime().setValue(time);
                return;
            case 13:
                CancelSubsFragment cancelFragment = (CancelSubsFragment) this.target;
                FragmentCancelSubsBinding fragmentCancelSubsBinding = (FragmentCancelSubsBinding) this.argument;
                Intrinsics.checkNotNullParameter(cancelFragment, "this$0");
                Intrinsics.checkNotNullParameter(fragmentCancelSubsBinding, "$this_apply");
                // The tile's own reason is sent.
                cancelFragment.getViewModel().sendReason(fragmentCancelSubsBinding.expensiveTextView.getText().toString());
                return;
            case 14:
                ChangePasswordFragment changePasswordFragment = (ChangePasswordFragment) this.target;
                FragmentChangePassBinding fragmentChangePassBinding = (FragmentChangePassBinding) this.argument;
                Intrinsics.checkNotNullParameter(changePasswordFragment, "this$0");
                Intrinsics.checkNotNullParameter(fragmentChangePassBinding, "$this_apply");
                ChangePasswordViewModel changePasswordViewModel = changePasswordFragment.getViewModel();
                // The three password fields are read as typed and passed to
                // ChangePasswordCoroutine together with the activity. No comparison or length
                // check is made in this handler.
                String oldPassword = fragmentChangePassBinding.oldPasswordInput.getText().toString();
                String newPassword = fragmentChangePassBinding.newPasswordInput.getText().toString();
                String confirmPassword = fragmentChangePassBinding.confirmPasswordInput.getText().toString();
                FragmentActivity activity = changePasswordFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                Intrinsics.checkNotNullParameter(oldPassword, "oldPasss");
                Intrinsics.checkNotNullParameter(newPassword, "newPass");
                Intrinsics.checkNotNullParameter(confirmPassword, "confirmPass");
                // CoroutineStart.DEFAULT schedules the coroutine at once in viewModelScope, so it
                // is cancelled when the change-password view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(changePasswordViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChangePasswordCoroutine(oldPassword, changePasswordViewModel, activity, newPassword, confirmPassword, null));
                return;
            // Only kind 15, from the dialog constructor, reaches this branch, since every other
            // kind a constructor sets has its own case.
            default:
                DialogOptions dialogOptions = (DialogOptions) this.target;
                AlertDialog alertDialog = (AlertDialog) this.argument;
                Intrinsics.checkNotNullParameter(dialogOptions, "$options");
                Function1<Dialog, Unit> mainActionCallback = dialogOptions.getMainActionCallback();
                // The main action callback is optional. When it is absent, the click still goes on
                // to the auto-dismiss check.
                if (mainActionCallback != null) {
                    Intrinsics.checkNotNullExpressionValue(alertDialog, "dialog");
                    mainActionCallback.invoke(alertDialog);
                }
                // Dismissal happens after the callback, so the callback receives the dialog before
                // this handler dismisses it. With autoDismiss off, this handler leaves the dialog
                // open.
                if (dialogOptions.getAutoDismiss()) {
                    alertDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
