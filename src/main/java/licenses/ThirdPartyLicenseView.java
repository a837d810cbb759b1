package licenses;

import java.util.List;

/**
 * What the license presenter asks of ThirdPartyLicenseActivity.
 */
public interface ThirdPartyLicenseView {

    void showLicenses(List<LicenseInfo> licenseItems);
}
