/*
 * Shows a dialog that asks for a phone number and passes the user's actions to a JoinPresenter,
 * which answers through the JoinView methods showError and close. Injection runs in onAttach and
 * view binding in onCreateView; the presenter then tracks the screen once the view exists and is
 * cleared when the fragment is destroyed.
 */
package com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.rewards.join_rewards;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.android.material.textfield.TextInputLayout;
import com.qualafen.pelteria.R;

import dagger.android.support.AndroidSupportInjection;
import app.join.JoinPresenter;
import app.join.JoinView;

public class JoinRewardsDialogFragment extends DialogFragment implements JoinView {

    @BindView(R.id.et_phone_number_l)
    TextInputLayout tilPhoneNumber;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;

    JoinPresenter presenter;

    public static JoinRewardsDialogFragment newInstance() {
        return new JoinRewardsDialogFragment();
    }

    @Override
    public void showError(String errorMessage) {
        // Shows the message under the phone field; TextInputLayout clears the error when given
        // null.
        tilPhoneNumber.setError(errorMessage);
    }

    @Override
    public void close() {
        // Unlike dismiss, this does not throw when called after the fragment's state has been
        // saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onAttach(Context context) {
        // Runs before super.onAttach, so injected members are ready for every later lifecycle
        // callback.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @OnClick(R.id.button_cancel)
    public void onCancelClicked() {
        presenter.onClose();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_join_popup_rewards, container, false);

        // Binding must come before requestFocus below, since etPhoneNumber is null until then; it
        // also installs the focus listener, so the focus request can reach onFocusChange.
        ButterKnife.bind(this, view);
        getDialog().setTitle(R.string.join_popup_rewards_title);

        etPhoneNumber.requestFocus();

        return view;
    }

    @Override
    public void onDestroy() {
        presenter.clear();
        super.onDestroy();
    }

    @OnFocusChange(R.id.et_phone_number)
    public void onFocusChange(boolean receivedFocus) {
        if (receivedFocus) {
            getDialog().getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @OnClick(R.id.button_save)
    public void onSaveClicked() {
        // Sends the raw text, untrimmed; an empty field sends an empty string.
        presenter.submitPhone(etPhoneNumber.getText().toString());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set after super.onStart, where the dialog window is shown, so the dialog spans the
        // screen width and wraps its content in height.
        getDialog().getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.trackScreen();
    }
}
