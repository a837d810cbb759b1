package licenses;

import android.content.res.Resources;

import com.qualafen.pelteria.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the licence list that ships with the app (res/values/third_party_licenses.xml: library
 * names and licence texts, in step) and hands it to the view.
 */
public class ThirdPartyLicensePresenterImpl implements ThirdPartyLicensePresenter {

    private final ThirdPartyLicenseView view;
    private final Resources resources;

    public ThirdPartyLicensePresenterImpl(ThirdPartyLicenseView view, Resources resources) {
        this.view = view;
        this.resources = resources;
    }

    @Override
    public void load() {
        String[] names = resources.getStringArray(R.array.third_party_library_names);
        String[] texts = resources.getStringArray(R.array.third_party_library_licenses);
        List<LicenseInfo> licenses = new ArrayList<>(names.length);
        for (int i = 0; i < names.length; i++) {
            licenses.add(new LicenseInfo(names[i], i < texts.length ? texts[i] : ""));
        }
        view.showLicenses(licenses);
    }
}
