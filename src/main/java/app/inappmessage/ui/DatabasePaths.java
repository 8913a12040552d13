package app.inappmessage.ui;

public final class DatabasePaths {

  /**
   * Chains four e calls from root, in order from level1 to level4.
   */
  public static zg.e_2 childPath(zg.e_2 root, String level1, String level2, String level3,
      String level4) {
    return root.e(level1).e(level2).e(level3).e(level4);
  }
}
