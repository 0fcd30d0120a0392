// Stand-in for the Bukkit API (stubs/): top-level keys of a YAML file, read and written by SnakeYAML, under a "# " header.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration {
    private Map<String, Object> values = new LinkedHashMap<>();
    private String header;

    /**
     * Keeps the path as one flat top-level key, unlike Bukkit, which splits a path on '.' into
     * nested sections.
     */
    public void set(String path, Object value) {
        values.put(path, value);
    }

    public List<?> getList(String path) {
        Object value = values.get(path);
        return value instanceof List ? (List<?>) value : null;
    }

    public Options options() {
        return new Options();
    }

    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        String text = header == null ? "" : "# " + header.replace("\n", "\n# ") + "\n";
        file.getAbsoluteFile().getParentFile().mkdirs();
        Files.write(file.toPath(), (text + new Yaml(options).dump(values)).getBytes(StandardCharsets.UTF_8));
    }

    public void load(File file) throws IOException {
        List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        StringBuilder read = new StringBuilder();
        for (int i = 0; i < lines.size() && lines.get(i).startsWith("# "); i++)
            read.append(i == 0 ? "" : "\n").append(lines.get(i).substring(2));
        header = read.length() == 0 ? null : read.toString();
        Map<String, Object> loaded = new Yaml().load(String.join("\n", lines));
        values = loaded == null ? new LinkedHashMap<>() : loaded;
    }

    public class Options {
        public Options header(String text) {
            header = text;
            return this;
        }
    }
}
