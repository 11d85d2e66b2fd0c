package com.zallalio.HandToolsBox.ToolUitls;

import java.io.File;

public class GetFiles {
    /**
     * Returns null, not an empty array, when str is not a readable directory.
     */
    public static File[] GetFileList(String str){
        File RootFile = new File(str);
        return RootFile.listFiles();
    }
}
