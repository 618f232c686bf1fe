// Stand-in for the app's lending server (a server that can't be had here): reads the server's
// data files (cards, products, banks, configuration, messages, agreement pages) from the data
// folder, and draws the plain PNG images it serves for logos and banners.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

final class DataFiles {

    private final File dir;
    private final String base;

    /** base replaces "${base}" in the files: this server's own address, http://127.0.0.1:port. */
    DataFiles(File dir, String base) {
        this.dir = dir;
        this.base = base;
    }

    /** stub.data, else stubs/server/data below the working folder or one of its parents. */
    static File locate() {
        String setting = System.getProperty("stub.data");
        if (setting != null) {
            return new File(setting);
        }
        File cwd = new File(System.getProperty("user.dir")).getAbsoluteFile();
        for (File f = cwd; f != null; f = f.getParentFile()) {
            File candidate = new File(f, "stubs/server/data");
            if (candidate.isDirectory()) {
                return candidate;
            }
        }
        return new File(cwd, "stubs/server/data");
    }

    String text(String name) {
        File file = new File(dir, name);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            return new String(Envelope.readAll(in), StandardCharsets.UTF_8).replace("${base}", base);
        } catch (IOException e) {
            return null;
        }
    }

    JsonElement json(String name) {
        String text = text(name);
        if (text == null) {
            throw new IllegalStateException("missing data file " + new File(dir, name));
        }
        return JsonParser.parseString(text);
    }

    /** A PNG in a colour taken from the name, so each logo or banner looks different. */
    static byte[] png(String name, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        int hash = name.hashCode();
        g.setColor(new Color(64 + (hash & 0x7f), 64 + ((hash >> 8) & 0x7f), 64 + ((hash >> 16) & 0x7f)));
        g.fillRect(0, 0, width, height);
        g.setColor(Color.WHITE);
        g.fillOval(width / 4, height / 4, width / 2, height / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
