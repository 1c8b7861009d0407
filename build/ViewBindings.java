/*
 * Generates a Java view binding class for each XML file in the layout folder of the given resource
 * directory, written to a fixed package under the output directory. main parses each layout with a
 * namespace-aware DOM parser so that android:id can be read by namespace URI. collect walks the
 * element tree into Field records, and write turns the root and those fields into source text. The
 * generated bind looks views up in the order collect found them and passes them to a private
 * constructor in that same order.
 */
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Writes the view binding class of each layout in res/layout, as the Android toolchain would:
 * a field for each view with an id, the root, inflate (two arguments for a merge root) and bind.
 * Usage: java ViewBindings.java <res dir> <output source dir>
 */
public class ViewBindings {
  static final String PACKAGE = "telvanex.hd.wallpapers.databinding";
  static final String ANDROID = "http://schemas.android.com/apk/res/android";

  /**
   * name is the camel-case field name and type the Java type written into the source. id is the
   * resource name after the slash, and include is the included layout name, or null for a plain
   * view.
   */
  record Field(String name, String type, String id, String include) {}

  public static void main(String[] args) throws Exception {
    // args[1] is the output source root; the package becomes nested folders, and mkdirs creates
    // any that are missing.
    File out = new File(args[1], PACKAGE.replace('.', '/'));
    out.mkdirs();
    for (File layout : new File(args[0], "layout").listFiles()) {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newDefaultInstance();
      factory.setNamespaceAware(true);
      Element root = factory.newDocumentBuilder().parse(layout).getDocumentElement();
      // main_activity.xml gives the layout name main_activity and the class MainActivityBinding.
      String name = camel(layout.getName().replace(".xml", ""), true) + "Binding";
      Files.writeString(new File(out, name + ".java").toPath(), write(name, layout.getName().replace(".xml", ""), root));
    }
  }

  static String write(String name, String layoutName, Element root) {
    // A merge root has no view of its own, so the root type falls back to View and inflate needs a
    // parent to inflate into.
    boolean merge = root.getTagName().equals("merge");
    String rootType = merge ? "android.view.View" : type(root);
    List<Field> fields = new ArrayList<>();
    collect(root, fields);
    StringBuilder s = new StringBuilder("package " + PACKAGE + ";\n\n");
    s.append("public final class ").append(name).append(" implements androidx.viewbinding.ViewBinding {\n");
    s.append("  private final ").append(rootType).append(" rootView;\n");
    // Fields, constructor parameters and assignments all follow the order from collect, which the
    // constructor call written by bind relies on.
    for (Field f : fields) s.append("  public final ").append(f.type).append(' ').append(f.name).append(";\n");
    s.append("\n  private ").append(name).append('(').append(rootType).append(" rootView");
    for (Field f : fields) s.append(", ").append(f.type).append(' ').append(f.name);
    s.append(") {\n    this.rootView = rootView;\n");
    for (Field f : fields) s.append("    this.").append(f.name).append(" = ").append(f.name).append(";\n");
    s.append("  }\n\n  @Override public ").append(rootType).append(" getRoot() { return rootView; }\n\n");
    String layout = "telvanex.hd.wallpapers.R.layout." + layoutName;
    if (merge) {
      // The merge children are attached straight to parent and bind runs on parent itself, so
      // getRoot returns the parent.
      s.append("  public static ").append(name).append(" inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {\n")
       .append("    if (parent == null) throw new NullPointerException(\"parent\");\n")
       .append("    inflater.inflate(").append(layout).append(", parent);\n    return bind(parent);\n  }\n\n");
    } else {
      // Inflating with attachToParent false returns the layout root rather than the parent, and
      // the root is then added by hand only when asked; the one-argument form passes a null
      // parent.
      s.append("  public static ").append(name).append(" inflate(android.view.LayoutInflater inflater) {\n")
       .append("    return inflate(inflater, null, false);\n  }\n\n")
       .append("  public static ").append(name).append(" inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {\n")
       .append("    android.view.View root = inflater.inflate(").append(layout).append(", parent, false);\n")
       .append("    if (attachToParent) parent.addView(root);\n    return bind(root);\n  }\n\n");
    }
    s.append("  public static ").append(name).append(" bind(android.view.View rootView) {\n");
    for (Field f : fields) {
      String find = "rootView.findViewById(telvanex.hd.wallpapers.R.id." + f.id + ")";
      // An included layout is bound through its own binding's bind, on the view found under the
      // include's id.
      if (f.include != null) {
        s.append("    ").append(f.type).append(' ').append(f.name).append(" = ").append(f.type).append(".bind(").append(find).append(");\n");
      } else if (f.id.equals(root.getAttributeNS(ANDROID, "id").replace("@+id/", "")) && !merge) {
        s.append("    ").append(f.type).append(' ').append(f.name).append(" = (").append(f.type).append(") rootView;\n");
      } else {
        // Every other view is required, and a failed lookup throws with the missing id in the
        // message.
        s.append("    ").append(f.type).append(' ').append(f.name).append(" = ").append(find).append(";\n")
         .append("    if (").append(f.name).append(" == null) throw new NullPointerException(\"Missing required view with ID: ").append(f.id).append("\");\n");
      }
    }
    // bind takes a plain View, so the root is cast to the root type before the constructor call.
    s.append("    return new ").append(name).append("((").append(rootType).append(") rootView");
    for (Field f : fields) s.append(", ").append(f.name);
    s.append(");\n  }\n}\n");
    return s.toString();
  }

  static void collect(Element e, List<Field> fields) {
    String id = e.getAttributeNS(ANDROID, "id");
    // An element without an id adds no field, but its children are still visited below.
    if (id.startsWith("@+id/") || id.startsWith("@id/")) {
      // @+id/image_view gives the field name imageView and the id image_view.
      String name = id.substring(id.indexOf('/') + 1);
      if (e.getTagName().equals("include")) {
        // The layout attribute has no namespace, so plain getAttribute reads it; @layout/item_ad
        // gives the type ItemAdBinding.
        String layout = e.getAttribute("layout").replace("@layout/", "");
        String type = camel(layout, true) + "Binding";
        fields.add(new Field(camel(name, false), type, name, layout));
      } else {
        fields.add(new Field(camel(name, false), type(e), name, null));
      }
    }
    // A parent is added before its children, so the field order is a depth-first pre-order walk;
    // text and comment nodes are skipped.
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element child) collect(child, fields);
    }
  }

  static String type(Element e) {
    String tag = e.getTagName();
    if (tag.equals("view")) tag = e.getAttribute("class");
    // A dotted tag is already a full class name, such as
    // androidx.recyclerview.widget.RecyclerView, and is used unchanged.
    if (tag.contains(".")) return tag;
    switch (tag) {
      case "View": case "ViewStub": case "SurfaceView": case "TextureView": return "android.view." + tag;
      case "WebView": return "android.webkit.WebView";
      // Any tag not listed above, such as TextView or FrameLayout, is placed in android.widget.
      default: return "android.widget." + tag;
    }
  }

  static String camel(String snake, boolean upper) {
    StringBuilder s = new StringBuilder();
    // Empty parts are skipped, so repeated underscores add nothing: item__ad gives itemAd with
    // upper false and ItemAd with upper true; only the first letter of each part changes case.
    for (String part : snake.split("_")) {
      if (part.isEmpty()) continue;
      s.append(s.length() == 0 && !upper ? part.substring(0, 1).toLowerCase() : part.substring(0, 1).toUpperCase()).append(part.substring(1));
    }
    return s.toString();
  }
}
