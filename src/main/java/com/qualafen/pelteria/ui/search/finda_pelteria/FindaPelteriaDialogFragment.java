/*
 * Shows a dialog that cannot be cancelled and has two buttons. Each button press, and the
 * fragment's destruction, is passed to an injected presenter, which closes the dialog by calling
 * close. Injection happens in onAttach, ButterKnife wires the button clicks in onCreateView, and
 * onStart sizes the window.
 */
package com.qualafen.pelteria.ui.search.finda_pelteria;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualafen.pelteria.R;

import dagger.android.support.AndroidSupportInjection;

import lo.CardMessage;
import lo.CardRequest;

public class FindaPelteriaDialogFragment extends DialogFragment implements CardMessage {
	
	CardRequest presenter;
	
	public static final String TAG;
	
	static {
		TAG = "com.qualafen.pelteria.ui.search.finda_pelteria.FindaPelteriaDialogFragment";
	}
	
	public FindaPelteriaDialogFragment() {
		// With cancel disabled, a back press or a tap outside does not dismiss the dialog; it
		// stays open until close or other code dismisses it.
		setCancelable(false);
	}
	
	public static FindaPelteriaDialogFragment newInstance() {
		return new FindaPelteriaDialogFragment();
	}
	
	@Override
	public void close() {
		// Allowing state loss lets the presenter close the dialog even after the host has saved
		// its state, where a plain dismiss would throw.
		dismissAllowingStateLoss();
	}
	
	@Override
	public int getTheme() {
		return R.style.Theme_DialogFragment;
	}
	
	@Override
	public void onAttach(Context context) {
		// Injection runs before super.onAttach, so presenter is set before any later lifecycle
		// call, such as onDestroy, reads it.
		AndroidSupportInjection.inject(this);
		super.onAttach(context);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_finda_pelteria_dialog, container, false);
		ButterKnife.bind(this, view);
		return view;
	}
	
	@Override
	public void onDestroy() {
		presenter.onDestroy();
		super.onDestroy();
	}
	
	@OnClick(R.id.bt_maybe_later)
	public void onMaybeLaterClicked() {
		presenter.onMaybeLaterClicked();
	}
	
	@OnClick(R.id.bt_ok)
	public void onOkClicked() {
		presenter.onOkClicked();
	}
	
	@Override
	public void onStart() {
		super.onStart();
		Window window = getDialog().getWindow();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// The width is three quarters of the display width, for example 1080 pixels gives 810. The
		// height still wraps the content.
		float width = displayMetrics.widthPixels * 0.75f;
		window.setLayout(Math.round(width), WindowManager.LayoutParams.WRAP_CONTENT);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}
}
