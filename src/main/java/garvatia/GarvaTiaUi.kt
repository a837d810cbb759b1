/*
 * Banner operations the presenter drives: hide the banner, or show one described by a BannerModel.
 */
package garvatia

import bannermodel.BannerModel

interface GarvaTiaUi {
    fun hideBanner()
    fun showBanner(banner: BannerModel)
}
