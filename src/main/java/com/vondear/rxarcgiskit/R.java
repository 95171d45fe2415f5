package com.vondear.rxarcgiskit;

public final class R {

    public static final class drawable {
        public static final int plotting_scale_new;

        // assigned at class init so the value is not inlined as a compile-time constant
        static {
            plotting_scale_new = 2131231074;
        }

        private drawable() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820575;
        private string() {
        }
    }

    private R() {
    }
}
