/* Stand-in for MultiLanguages' LanguagesManager (com.hjq.language): written from this app's callers. */
package com.hjq.language;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;

import java.util.Locale;

/**
 * In-app language switch. The chosen locale is saved (language, country, variant) in its own
 * SharedPreferences file; contexts get it through {@link #attach}, the application and the
 * given context get it through {@link #setAppLanguage}, and after {@link #init} every activity
 * created later has it applied to its resources.
 */
public final class LanguagesManager {

    private static final String PREFS = "language_setting";
    private static final String KEY_LANGUAGE = "key_language";
    private static final String KEY_COUNTRY = "key_country";
    private static final String KEY_VARIANT = "key_variant";

    private static Application sApplication;

    private LanguagesManager() {
    }

    /** Applies the saved locale to activities as they are created and after configuration changes. */
    public static void init(final Application application) {
        if (application == null || sApplication == application) {
            return;
        }
        sApplication = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Locale saved = getSavedLocale(activity);
                if (saved != null) {
                    applyLocale(activity.getResources(), saved);
                }
            }

            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        application.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                // A system locale change must not override the language chosen in the app.
                Locale saved = getSavedLocale(application);
                if (saved != null && !saved.equals(localeOf(newConfig))) {
                    applyLocale(application.getResources(), saved);
                }
            }

            @Override
            public void onLowMemory() {
            }
        });
        Locale saved = getSavedLocale(application);
        if (saved != null) {
            applyLocale(application.getResources(), saved);
        }
    }

    /** A context whose configuration uses the saved locale (the base itself when none is saved). */
    public static Context attach(Context base) {
        if (base == null) {
            return null;
        }
        Locale saved = getSavedLocale(base);
        if (saved == null || saved.equals(localeOf(base.getResources().getConfiguration()))) {
            return base;
        }
        Configuration config = new Configuration(base.getResources().getConfiguration());
        setLocale(config, saved);
        return base.createConfigurationContext(config);
    }

    /**
     * Saves the locale and applies it to the application's and the given context's resources.
     * Returns true when it differs from the language in effect before.
     */
    public static boolean setAppLanguage(Context context, Locale locale) {
        if (context == null || locale == null) {
            return false;
        }
        boolean changed = !locale.equals(getAppLanguage(context));
        prefs(context).edit()
                .putString(KEY_LANGUAGE, locale.getLanguage())
                .putString(KEY_COUNTRY, locale.getCountry())
                .putString(KEY_VARIANT, locale.getVariant())
                .apply();
        Locale.setDefault(locale);
        Context app = context.getApplicationContext();
        if (app != null) {
            applyLocale(app.getResources(), locale);
        }
        applyLocale(context.getResources(), locale);
        return changed;
    }

    /** The saved locale, or the system's locale when none was saved. */
    public static Locale getAppLanguage(Context context) {
        Locale saved = context != null ? getSavedLocale(context) : null;
        return saved != null ? saved : getSystemLanguage();
    }

    private static Locale getSystemLanguage() {
        Configuration sys = Resources.getSystem().getConfiguration();
        Locale locale = localeOf(sys);
        return locale != null ? locale : Locale.getDefault();
    }

    private static Locale getSavedLocale(Context context) {
        SharedPreferences sp = prefs(context);
        String language = sp.getString(KEY_LANGUAGE, null);
        if (language == null || language.isEmpty()) {
            return null;
        }
        return new Locale(language, sp.getString(KEY_COUNTRY, ""), sp.getString(KEY_VARIANT, ""));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("deprecation")
    private static void applyLocale(Resources resources, Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        setLocale(config, locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    private static void setLocale(Configuration config, Locale locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocales(new LocaleList(locale));
        } else {
            config.setLocale(locale);
        }
    }

    @SuppressWarnings("deprecation")
    private static Locale localeOf(Configuration config) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList list = config.getLocales();
            return list.isEmpty() ? null : list.get(0);
        }
        return config.locale;
    }
}
