/*
 * The level is static, so every instance reads and writes one shared value, which starts at LOW.
 */
package au.com.melmeren.point.net.engine;

class SensitivityStore {

    private static SensitivityLevel level = SensitivityLevel.LOW;

    public SensitivityLevel getLevel() {
        return level;
    }

    public void setLevel(SensitivityLevel level) {
        SensitivityStore.level = level;
    }

    public boolean hasLevel(SensitivityLevel level){
        return SensitivityStore.level.equals(level);
    }
}
