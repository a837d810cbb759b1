/*
 * Notification settings screen with two switches, one for delivery reminders and one for new
 * popups, whose values are loaded and saved through an injected presenter. onCreate binds the
 * views, starts the presenter and then sets this activity as both switches' change listener.
 * setReminderOptions writes stored values with the listeners detached, so only user toggles reach
 * the presenter through onCheckedChanged, which picks the setting by the switch's view id. The
 * back button and onDestroy hand control to the presenter's close and stop.
 */
package com.qualafen.pelteria.ui.settings.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.notifications.NotificationsPresenter;
import app.notifications.NotificationsView;

import butterknife.ButterKnife;

import com.qualafen.pelteria.R;

import dagger.android.AndroidInjection;

import allalor.BaseActivity;

public class SettingsNotificationsActivity extends BaseActivity implements NotificationsView, CompoundButton.OnCheckedChangeListener {

    private TextView titleView;
    private SwitchCompat deliverySwitch;
    private SwitchCompat newPopupSwitch;
    private TextView deliveryReminderView;
    private TextView newPopupReminderView;
    /**
     * Package-private so SettingsNotificationsInjector can assign it before onCreate calls start.
     */
    NotificationsPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_notifications);

        titleView = findViewById(R.id.tv_title);
        deliverySwitch = findViewById(R.id.switch_delivery);
        newPopupSwitch = findViewById(R.id.switch_new_popup);
        deliveryReminderView = findViewById(R.id.delivery_reminder_tv);
        newPopupReminderView = findViewById(R.id.new_popup_reminder_tv);

        findViewById(R.id.bt_back).setOnClickListener(this::onBackClick);
        ButterKnife.bind(this);
        presenter.start();
        // Listeners are attached after start, so they are in place even when start does not call
        // setReminderOptions.
        deliverySwitch.setOnCheckedChangeListener(this);
        newPopupSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        presenter.stop();
        super.onDestroy();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, SettingsNotificationsActivity.class);
    }

    @Override
    public void showSavedMessage() {
        // Skips the switch thumb animation so both switches show their current state at once, then
        // the switches and their labels are revealed.
        deliverySwitch.jumpDrawablesToCurrentState();
        newPopupSwitch.jumpDrawablesToCurrentState();
        deliverySwitch.setVisibility(View.VISIBLE);
        newPopupSwitch.setVisibility(View.VISIBLE);
        deliveryReminderView.setVisibility(View.VISIBLE);
        newPopupReminderView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setReminderOptions(boolean delivery, boolean newPopup) {
        // Detach listeners so setting the initial state is not reported back as a change
        deliverySwitch.setOnCheckedChangeListener(null);
        newPopupSwitch.setOnCheckedChangeListener(null);
        deliverySwitch.setChecked(delivery);
        newPopupSwitch.setChecked(newPopup);
        // Reattached afterwards so later user taps are passed to the presenter again.
        deliverySwitch.setOnCheckedChangeListener(this);
        newPopupSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The switch is picked by its view id; a change from any other button is ignored.
        int id = compoundButton.getId();
        if (id == R.id.switch_delivery) {
            presenter.setDeliveryReminderEnabled(isChecked);
        } else if (id == R.id.switch_new_popup) {
            presenter.setNewPopupEnabled(isChecked);
        }
    }

    private void onBackClick(View view) {
        presenter.close();
    }

    @Override
    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    @Override
    public void finish() {
        super.finish();
        afterFinish();
    }
}
