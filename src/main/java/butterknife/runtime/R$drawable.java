/*
 * Holds int identifiers for notification-related drawables as named compile-time constants, so
 * other code can refer to each drawable by name instead of by raw number.
 */
package butterknife.runtime;

public final class R$drawable {
  /**
   * Each field is a static final int with a constant initializer, so the Java compiler copies its
   * value into the code that uses it, and changing a value means recompiling the callers.
   */
  public static final int notification_action_background = 0x7f070338;
  public static final int notification_bg = 0x7f070339;
  public static final int notification_bg_low = 0x7f07033a;
  public static final int notification_bg_low_normal = 0x7f07033b;
  public static final int notification_bg_low_pressed = 0x7f07033c;
  public static final int notification_bg_normal = 0x7f07033d;
  public static final int notification_bg_normal_pressed = 0x7f07033e;
  public static final int notification_icon_background = 0x7f07033f;
  public static final int notification_template_icon_bg = 0x7f070340;
  public static final int notification_template_icon_low_bg = 0x7f070341;
  public static final int notification_tile_bg = 0x7f070342;
  public static final int notify_panel_notification_icon_bg = 0x7f070343;

  /**
   * The private constructor together with the final class stops instances and subclasses, since
   * every member is static.
   */
  private R$drawable() { }
}
