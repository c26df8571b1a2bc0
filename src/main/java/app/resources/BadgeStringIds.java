package app.resources;

// @formatter:off
public final class BadgeStringIds {
  /**
   * Blank final assigned below, so it cannot be a case label.
   */
  public static final int mtrl_badge_content_description;

  // Assigned here rather than inline, so this is not a compile-time constant.
  static {
    mtrl_badge_content_description = 2131689472;
  }
}
