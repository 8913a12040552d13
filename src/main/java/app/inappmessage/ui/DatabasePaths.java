/*
 * Resolves a Firebase database reference four path segments below the given root.
 */
package app.inappmessage.ui;

public final class DatabasePaths {

  public static com.google.firebase.database.DatabaseReference childPath(com.google.firebase.database.DatabaseReference root, String level1, String level2, String level3,
      String level4) {
    // Each child call nests one level deeper, so level1 sits directly under root.
    return root.child(level1).child(level2).child(level3).child(level4);
  }
}
