/*
 * Patches Android res directories in place for an older resource compiler. XML in non-values
 * folders gets a plain text rewrite of id references, while values XML is parsed to a DOM, edited
 * by fix, and saved only when fix reports a change. Each argument is one res directory, and the
 * printed count covers files from both passes.
 */
import java.io.File;
import java.nio.file.*;
import java.util.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Rewrites AAPT2-only constructs in library res/values*.xml so Debian's aapt (AAPT1) accepts them:
 *  - <id name="x"/>                       -> <item type="id" name="x"/>
 *  - <attr name="android:foo" format=".."> inside <declare-styleable> -> format dropped (AAPT1 reads it as a redefinition)
 *  - duplicate <attr> children of one <declare-styleable> -> first kept
 * Usage: java FixRes.java <res dir>...   (files are rewritten in place, only when changed)
 */
public class FixRes {
    public static void main(String[] args) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        // One factory and one transformer serve every file, and the transformer writes the edited
        // tree back as UTF-8.
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        int changedFiles = 0;
        for (String res : args) {
            File[] all = new File(res).listFiles(File::isDirectory);
            // A path that is not a listable directory gives null and is skipped, so neither pass
            // runs for it.
            if (all == null) continue;
            // forward references: AAPT2 accepts "@id/x" before "@+id/x" is seen, AAPT1 does not
            for (File dir : all) {
                if (dir.getName().startsWith("values")) continue;
                File[] xmls = dir.listFiles((d, n) -> n.endsWith(".xml"));
                if (xmls == null) continue;
                for (File x : xmls) {
                    String s = Files.readString(x.toPath());
                    // Only quoted values starting with @id/ match, so "@id/title" becomes
                    // "@+id/title"; a file already using @+id gives r equal to s and is not
                    // written.
                    String r = s.replace("\"@id/", "\"@+id/");
                    if (!r.equals(s)) { Files.writeString(x.toPath(), r); changedFiles++; }
                }
            }
            File[] dirs = new File(res).listFiles(d -> d.isDirectory() && d.getName().startsWith("values"));
            if (dirs == null) continue;
            for (File dir : dirs) {
                File[] xmls = dir.listFiles((d, n) -> n.endsWith(".xml"));
                if (xmls == null) continue;
                for (File x : xmls) {
                    Document doc = f.newDocumentBuilder().parse(x);
                    if (fix(doc)) {
                        t.transform(new DOMSource(doc), new StreamResult(x));
                        changedFiles++;
                    }
                }
            }
        }
        System.out.println("FixRes: rewrote " + changedFiles + " file(s)");
    }

    /**
     * Edits only direct children of the root and returns whether anything changed, which decides
     * if main rewrites the file.
     */
    static boolean fix(Document doc) {
        boolean changed = false;
        Element root = doc.getDocumentElement();
        for (Node n = root.getFirstChild(); n != null; ) {
            // Read before any replace or remove, because a detached node no longer links to its
            // old siblings.
            Node next = n.getNextSibling();
            if (n instanceof Element) {
                Element e = (Element) n;
                if (e.getTagName().equals("id")) {
                    Element item = doc.createElement("item");
                    item.setAttribute("type", "id");
                    // Only name is carried over; any other attributes of the id element are
                    // dropped.
                    item.setAttribute("name", e.getAttribute("name"));
                    root.replaceChild(item, e);
                    changed = true;
                } else if (e.getTagName().equals("declare-styleable")) {
                    // Names are tracked per declare-styleable, so one attr that appears in two
                    // styleables stays in both.
                    Set<String> seen = new HashSet<>();
                    for (Node c = e.getFirstChild(); c != null; ) {
                        Node cn = c.getNextSibling();
                        if (c instanceof Element && ((Element) c).getTagName().equals("attr")) {
                            Element a = (Element) c;
                            String name = a.getAttribute("name");
                            if (!seen.add(name)) { e.removeChild(a); changed = true; }
                            else if (name.startsWith("android:") && (a.hasAttribute("format") || a.hasChildNodes())) {
                                // For example, an android:orientation attr with format enum and
                                // enum children ends up as a bare attr with only its name.
                                a.removeAttribute("format");
                                while (a.getFirstChild() != null) a.removeChild(a.getFirstChild());
                                changed = true;
                            }
                        }
                        c = cn;
                    }
                }
            }
            n = next;
        }
        return changed;
    }
}
