package com.zallalio.HandToolsBox.ToolUitls;

import java.io.File;

public class GetFiles {
    /**
     * Returns an empty array when str is not a readable directory, such as the storage before its
     * permission is granted, so such a folder lists nothing.
     */
    public static File[] GetFileList(String str){
        File RootFile = new File(str);
        File[] files = RootFile.listFiles();
        return files == null ? new File[0] : files;
    }
}
