/*
 * Sets a CampaignItemView's image loader and presenter by direct field assignment, one field per
 * method, so both fields must be accessible from this package.
 */
package app.campaign;

import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.campaign.CampaignItemView;
import imageloading.ImageLoader;

public final class CampaignItemViewInjector {
  public static void injectImageLoader(CampaignItemView instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectPresenter(CampaignItemView instance, CampaignPresenter presenter) {
    instance.presenter = presenter;
  }
}
