// Stand-in for the licence server, which cannot be reached here: it refuses every check.
package kd.bos.license;

public class LicenseServiceHelper {

    public static boolean checkLicense(String product) {
        return false;
    }
}
