package io.refiner;

public final class R {
    private R() {
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_survey_refiner = 2131558428;
        public static int fragment_survey_refiner = 2131558456;
    }

    public static final class id {
        public static int root = 2131362253;
        public static int web_view = 2131362386;

        private id() {
        }
    }

    public static final class style {
        private style() {
        }

        public static int Theme_Refiner_Transparent = 2132017818;
    }
}
