/*
 * Looks up the four child views of a CampaignLayout by id and stores them in its package-private
 * fields, then nulls them again on unbind. Each lookup throws if the id is missing or the view has
 * the wrong type, and the quoted field name appears in the message.
 */
package com.qualafen.pelteria.ui.myfooda.pager.fragments.popup.adapter.view.campaign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class CampaignLayout_ViewBinding implements Unbinder {
  private CampaignLayout target;

  public CampaignLayout_ViewBinding(CampaignLayout target, View source) {
    this.target = target;

    target.clContainer = Utils.findRequiredView(source, R.id.cl_container, "field 'clContainer'");
    target.ivCampaign = Utils.findRequiredViewAsType(source, R.id.iv_campaign, "field 'ivCampaign'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'tvBody'", TextView.class);
  }

  @Override
  public void unbind() {
    CampaignLayout target = this.target;
    // A second unbind fails at once instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clContainer = null;
    target.ivCampaign = null;
    target.tvTitle = null;
    target.tvBody = null;
  }
}
