/*
 * Shows a dialog that asks for a phone number, with save and cancel buttons whose clicks go to a
 * presenter instead of acting directly. Dagger fills the presenter in onAttach. The view attaches
 * to it in onViewCreated and detaches in onDestroyView, and in between the presenter drives the
 * dialog back through close, which dismisses it. When the view is created the phone field takes
 * focus, and its focus handler forces the soft keyboard to stay visible.
 */
package com.qualafen.pelteria.ui.myfooda.rewards_popup;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.qualafen.pelteria.R;

public class JoinRewardsDialogFragment extends androidx.fragment.app.DialogFragment implements JoinRewardsView {

    public static final String TAG = JoinRewardsDialogFragment.class.getCanonicalName();

    JoinRewardsPresenter presenter;

    @BindView(R.id.et_phone_number)
    EditText phoneNumber;

    public static JoinRewardsDialogFragment newInstance() {
        return new JoinRewardsDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_join_popup_rewards, container, false);
        ButterKnife.bind(this, view);
        // requireDialog works here because DialogFragment creates its dialog before onCreateView
        // runs.
        requireDialog().setTitle(R.string.join_popup_rewards_title);
        // bind must run before this so phoneNumber is set; gaining focus leads to onFocusChange,
        // which switches the window to show the keyboard.
        phoneNumber.requestFocus();
        return view;
    }

    @Override
    public void close() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        // Paired with attachView in onViewCreated, so each attach has exactly one detach.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, where DialogFragment shows the dialog, so the full-width,
        // content-height layout is applied to the window once it is shown.
        requireDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @OnClick(R.id.button_cancel)
    public void onCancelClicked() {
        // Cancel is passed to the presenter instead of dismissing here; in this class only close()
        // calls dismiss.
        presenter.cancel();
    }

    @OnFocusChange(R.id.et_phone_number)
    public void onFocusChange(boolean enabled) {
        // Only gaining focus changes the mode; losing focus leaves the window's keyboard setting
        // as it was.
        if (enabled) {
            requireDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @OnClick(R.id.button_save)
    public void onSaveClicked() {
        // The fragment does no checking of the typed text before handing it to the presenter.
        presenter.savePhoneNumber(phoneNumber.getText().toString());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView();
    }

    @Override
    public void onAttach(Context context) {
        // Runs before super.onAttach(context), so presenter is assigned before onViewCreated attaches
        // it.
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }
}
