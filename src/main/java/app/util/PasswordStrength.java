package app.util;

/**
 * Strength of a typed password, as the password watchers of the register and change-password
 * screens rate it.
 */
public enum PasswordStrength {
    /**
     * Declared weakest to strongest, so ordinal() and compareTo rank strength.
     */
    WEAK,
    MEDIUM,
    STRONG,
    VERY_STRONG
}
