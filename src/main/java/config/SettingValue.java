/*
 * Declares no fields or methods, so instances carry no state.
 */
package config;

public class SettingValue {
}
