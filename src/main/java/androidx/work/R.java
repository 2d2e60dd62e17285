package androidx.work;

/* R class of work-runtime 2.8.1 (its resources are in res/values/work_runtime.xml, ids pinned there). */
public final class R {
    private R() {
    }

    public static final class bool {
        public static final int enable_system_alarm_service_default = 0x7f030000;
        public static final int enable_system_foreground_service_default = 0x7f030001;
        public static final int enable_system_job_service_default = 0x7f030002;
        public static final int workmanager_test_configuration = 0x7f030003;

        private bool() {
        }
    }
}
