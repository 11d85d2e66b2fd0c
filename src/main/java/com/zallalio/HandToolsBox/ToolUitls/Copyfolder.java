/*
 * Copies a file or a whole folder tree from oldPath into the folder newPath, creating newPath
 * first. A single file lands at newPath/name. A folder is recreated as newPath/folderName, its
 * files are copied in 5 KB chunks, and each subfolder is handled by a recursive call that takes
 * newPath/folderName as its target. Errors are logged, not thrown.
 */
package com.zallalio.HandToolsBox.ToolUitls;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;

public class Copyfolder {

    public static void copyFolder(String oldPath, String newPath) {
        try {
//          文件夹，不存在则新建
            boolean bool1 = new File(newPath).mkdirs();
            Log.i("file", "是新的: " + bool1);
//          初始化（准备要读取和写入）
            File sourceFile = new File(oldPath);
            if (!sourceFile.isDirectory()) {//不是文件夹，直接复制
                FileInputStream fosfrom = new FileInputStream(sourceFile);
                FileOutputStream fosto = new FileOutputStream(
                        newPath + "/" + sourceFile.getName().toString());//写入目标文件
                byte bt[] = new byte[1024 * 5];
                int c;
                while ((c = fosfrom.read(bt)) != -1) {
                    // Only the c bytes actually read are written, so a last partial chunk is
                    // copied exactly.
                    fosto.write(bt, 0, c);//把读来的东西写出去
                }
                fosto.flush();
                fosto.close();
                fosfrom.close();
            } else {//是文件夹，先在目的文件夹下创一个文件夹
                Log.i("file", "源文件名称: " + sourceFile.getName());
                // Example: copyFolder("/a/src", "/b") builds /b/src and copies /a/src/x.txt to
                // /b/src/x.txt.
                File f = new File(newPath + File.separator + sourceFile.getName());
                f.mkdirs();//新建文件夹
                String[] file = sourceFile.list();//文件夹下文件名（数组）
                Log.i("file", "源文件下文件: " + java.util.Arrays.toString(file));
                File temp;
                for (int i = 0; i < file.length; i++) {
                    // Checking for a trailing separator keeps the child path from getting a
                    // doubled separator.
                    if (oldPath.endsWith(File.separator)) {
                        temp = new File(oldPath + file[i]);
                    } else {
                        temp = new File(oldPath + File.separator + file[i]);
                    }


                    if (temp.isFile()) {//判断是否为文件夹，不是则直接开始复制
                        FileInputStream input = new FileInputStream(temp);
                        FileOutputStream output = new FileOutputStream(newPath + "/" +
                                (sourceFile.getName()) + "/" + (temp.getName()).toString());
                        byte[] b2 = new byte[1024 * 5];
                        int len;
                        while ((len = input.read(b2)) != -1) {
                            output.write(b2, 0, len);
                        }
                        output.flush();
                        output.close();
                        input.close();
                    }
                    if (temp.isDirectory()) {//如果循环中是文件夹则递归
                        // The child folder is recreated inside newPath/sourceName by the recursive
                        // call, e.g. /a/src/sub goes to /b/src/sub.
                        copyFolder(oldPath + "/" + file[i], newPath + "/" + sourceFile.getName());
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("复制整个文件夹内容操作出错");
            e.printStackTrace();
        }
    }
}
