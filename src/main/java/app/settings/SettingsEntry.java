/*
 * Declares no fields or methods, so instances carry no state.
 */
package app.settings;

public class SettingsEntry {
}
