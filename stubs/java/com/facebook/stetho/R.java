// Stand-in for the R class of the Stetho library (com.facebook.stetho.R). In a merged build a
// library's attr ids are the app's own ids, so attr.color takes the value of the app's
// R.attr.color when that class is present, and 0 (no attribute) otherwise.
package com.facebook.stetho;

public final class R {

    private R() {
    }

    public static final class attr {
        public static int color = appAttr("color");

        private attr() {
        }
    }

    private static int appAttr(String name) {
        try {
            return Class.forName("com.braratro.ondemandonduty.R$attr").getField(name).getInt(null);
        } catch (Exception e) {
            return 0;
        } catch (LinkageError e) {
            return 0;
        }
    }
}
