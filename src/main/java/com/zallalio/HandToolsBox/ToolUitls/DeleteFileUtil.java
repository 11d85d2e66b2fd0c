package com.zallalio.HandToolsBox.ToolUitls;

import java.io.File;

public class DeleteFileUtil {
    /**
     * Deletes a file, or a folder with everything it holds. Returns false when something is left.
     */
    public static boolean delete(String path) {
        File file = new File(path);
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child.getAbsolutePath());
            }
        }
        return file.delete();
    }
}
