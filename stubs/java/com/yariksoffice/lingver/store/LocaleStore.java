// Stand-in for the Lingver library (locale manager), which no registry here serves: where the
// chosen locale is kept.
package com.yariksoffice.lingver.store;

import java.util.Locale;

public interface LocaleStore {
    Locale getLocale();

    void setLocale(Locale locale);

    boolean getFollowsSystemLocale();

    void setFollowsSystemLocale(boolean follows);
}
