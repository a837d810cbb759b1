/*
 * Card that shows one campaign entry (an image, a title and a body), coloured either from a style
 * model or from fixed default resources. Once the layout is inflated, onFinishInflate binds the
 * child views. inject must supply presenter and imageLoader before the view is attached or bound,
 * because onAttachedToWindow and bindModel call the presenter and every image call uses the
 * loader. bindModel hands the model to the presenter, while the PopupView methods write content
 * and colours straight into the bound views.
 */
package com.qualafen.pelteria.ui.myfooda.pager.fragments.popup.adapter.view.campaign;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.util.BackgroundDrawables;
import com.qualafen.pelteria.ui.myfooda.pager.fragments.popup.adapter.models.CampaignContentModel;
import com.qualafen.pelteria.ui.myfooda.pager.fragments.popup.adapter.models.CampaignModel;
import com.qualafen.pelteria.ui.myfooda.pager.fragments.popup.adapter.models.CampaignStyleModel;
import imageloading.ImageLoader;

import dagger.android.AndroidInjector;

public class CampaignLayout extends CardView implements PopupView {

    CampaignPresenter presenter;
    ImageLoader imageLoader;

    @BindView(R.id.cl_container) View clContainer;
    @BindView(R.id.iv_campaign) ImageView ivCampaign;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_body) TextView tvBody;

    public CampaignLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void inject(AndroidInjector<CampaignLayout> injector) {
        injector.inject(this);
    }

    @Override
    public void applyDefaultColors() {
        Resources res = getResources();
        // ic_campaign_default is the drawable shown when the campaign has no image of its own
        imageLoader.load(R.drawable.ic_campaign_default, ivCampaign);
        setBackgroundColor(ResourcesCompat.getColor(res, R.color.white, null));
        // Clears any container drawable left by an earlier bindStyle, so a reused card does not
        // keep a previous campaign's container colour.
        clContainer.setBackground(null);
        tvTitle.setTextColor(ResourcesCompat.getColor(res, R.color.black, null));
        tvBody.setTextColor(ResourcesCompat.getColor(res, R.color.grey_dark, null));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.onAttachedToWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs once the XML children exist; until then the @BindView fields are null and
        // bindCampaign, bindStyle or applyDefaultColors would throw on them.
        ButterKnife.bind(this);
    }

    public void bindModel(CampaignModel model) {
        presenter.bind(model);
    }

    @Override
    public void bindCampaign(CampaignContentModel contentModel) {
        // The same default drawable used by applyDefaultColors is passed alongside the URL.
        imageLoader.load(contentModel.getImageUrl(), R.drawable.ic_campaign_default, ivCampaign);
        tvTitle.setText(contentModel.getTitle());
        tvBody.setText(contentModel.getBody());
    }

    @Override
    public void bindStyle(CampaignStyleModel styleModel) {
        Resources res = getResources();
        int margin = res.getDimensionPixelSize(R.dimen.spacing_small);
        // One dimension, spacing_small converted to pixels, pads all four sides of the card
        // content.
        setContentPadding(margin, margin, margin, margin);
        setBackgroundColor(styleModel.getBackgroundColor());
        // The card itself takes the flat background colour, while the inner container gets a
        // drawable built from the display metrics and the container colour.
        Drawable background = BackgroundDrawables.create(res.getDisplayMetrics(),
                styleModel.getContainerColor());
        clContainer.setBackground(background);
        tvTitle.setTextColor(styleModel.getTitleColor());
        tvBody.setTextColor(styleModel.getBodyColor());
    }
}
