package licenses;

/**
 * One row of the third-party license list: a library's name and its license text.
 */
public class LicenseInfo {

    private final String libraryName;
    private final String licenseText;

    public LicenseInfo(String libraryName, String licenseText) {
        this.libraryName = libraryName;
        this.licenseText = licenseText;
    }

    public String getLibraryName() {
        return libraryName;
    }

    public String getLicenseText() {
        return licenseText;
    }
}
