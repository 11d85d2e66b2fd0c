/*
 * Serves as the launcher screen. It picks one of two layouts from the stored "issqu" flag, keeps a
 * random device id in a file at the external storage root, and passes that id, the OS version and
 * the brand and model to the GetOnlyData application object. When online, it starts background
 * threads that register the user once, refresh the VIP state, look for an update notice and
 * refresh the "isout" flag. It then creates the HandToolsBox folder tree, fills a RecyclerView
 * with 9 or 11 labels, and maps taps to other activities. The list is built from getOut() and the
 * tap handler chooses its table by list size, so the two must change together.
 */
package com.zallalio.HandToolsBox.FirstStartPage;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.HandToolsBox.AppHasNew.AppHasNew;
import com.zallalio.HandToolsBox.Appstore.Appstore;
import com.zallalio.HandToolsBox.FileMangerment.FileMangermentModeChoose;
import com.zallalio.HandToolsBox.NewNote.Note;
import com.zallalio.HandToolsBox.R;
import com.zallalio.HandToolsBox.RecyclerAdapters.FirstPagerec_Adapter;
import com.zallalio.HandToolsBox.Settings.StartSettings;
import com.zallalio.HandToolsBox.StartMusic.MusicChoose;
import com.zallalio.HandToolsBox.StartPicture.PictureChoose;
import com.zallalio.HandToolsBox.StartText.TextChoose;
import com.zallalio.HandToolsBox.StartVideo.VideoChoose;
import com.zallalio.HandToolsBox.TextClickListener;
import com.zallalio.HandToolsBox.ToolUitls.GetOnlyData;
import com.zallalio.HandToolsBox.ToolUitls.RequestPre;
import com.zallalio.HandToolsBox.ToolUitls.spUitls;
import com.zallalio.HandToolsBox.WatchFaceStore.WatchFaceStore;
import com.zallalio.HandToolsBox.WebBrowser.WebBrowser;
import com.zallalio.HandToolsBox.WebMusic.SearchMusic;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.security.SecureRandom;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class FirstPage extends AppCompatActivity {
    private static final int REQUEST_PHONE_STATE = 1;
    /**
     * Labels shown in the RecyclerView. The click handler uses the size, 11 or 9, to decide which
     * position-to-screen table applies.
     */
    ArrayList<String> functionlist = new ArrayList<>();
    /**
     * Device id taken from the id file. It stays null when creating the file fails, and readLine
     * leaves it null when the file is empty.
     */
    String uuid;
    /**
     * App-wide object obtained by casting getApplication(). The VIP and "out" flags set on it here
     * are read back later in onCreate through getOut().
     */
    GetOnlyData getOnlyData;
    /**
     * Preference helper for the keys "ishasuser", "isvip" and "isout". The "issqu" read just below
     * uses a separate local instance.
     */
    spUitls sp;
    Boolean isstoreout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spUitls spUitls =new spUitls();
        // Defaults to true, so the f__ layouts are used until "issqu" has been stored as false.
        boolean issqu=(boolean)spUitls.getValue(this,"issqu",true);

        if(issqu){
            setContentView(R.layout.f__first_page_layout);
            // requireNonNull throws if the theme has no action bar. The custom view set here is
            // fetched again near the end as a RelativeLayout, so both bar layouts need that root
            // type.
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.f__first_page_bar_view);
        } else {
            setContentView(R.layout.y__first_page_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.y__first_page_bar_view);
        }
        getOnlyData = (GetOnlyData) getApplication();
        sp = new spUitls();
        // Called before any of the external-storage files or folders below are touched.
        RequestPre.verifyStoragePermissions(this);
        // Id file placed directly at the storage root, outside the HandToolsBox tree that is
        // created further down.
        File ieme = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "重要识别文件不可删除移动");
        if (!ieme.exists()) {
            try {
                ieme.createNewFile();
                BufferedWriter fileWriter = new BufferedWriter(new FileWriter((ieme)));
                // nextInt(999999999) yields 0 to 999,999,998, written as unpadded decimal text;
                // for example 42 is stored as "42".
                uuid = String.valueOf(new SecureRandom().nextInt(999999999));
                fileWriter.write(uuid);
                fileWriter.flush();
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            try {
                BufferedReader reader = new BufferedReader(new FileReader(ieme));
                // Only the first line is read, so anything after it in the file is ignored.
                uuid = reader.readLine();
                reader.close();
            } catch (IOException ignored) {
            }
        }
        getOnlyData.setIEME(uuid);
        System.out.println(uuid);
        getOnlyData.setAndroidVersion(Build.VERSION.RELEASE);
        // Brand and model are joined by a single space; brand "acme" with model "W1" gives "acme
        // W1".
        getOnlyData.setWatchModel(Build.BRAND + " " + Build.MODEL);
        // Defaults to false, so registration is attempted on every start until one succeeds and
        // sets the flag.
        Boolean ishasuser = (Boolean) sp.getValue(this, "ishasuser", false);
        if (!ishasuser) {
            if (getOnlyData.isNetworkConnected(this)) {
                // The network and database calls run off the UI thread. The flag is written only
                // after createUser returns, so a failed attempt is retried on the next launch.
                new Thread(() -> {
                    try {
                        // The address from getOutNetIP is handed to PutIP before createUser, so
                        // the user record is created after the IP is set.
                        String serverip = getOnlyData.getOutNetIP(this, 0);
                        getOnlyData.PutIP(serverip);
                        getOnlyData.createUser();
                        sp.putValue(this, "ishasuser", true);
                        // Toasts must be shown on the UI thread, so the background thread posts
                        // this one back.
                        runOnUiThread(() -> Toast.makeText(this,"感谢您的使用",Toast.LENGTH_SHORT).show());
                    } catch (SQLException | ClassNotFoundException e) {
                        String savepath = Environment.getExternalStorageDirectory().toString() + File.separator + "HandToolsBox" + File.separator + "Logs";
                        File file = new File(savepath + File.separator + "log.txt");
                        try {
                            // Append is false, so log.txt holds only the latest error and
                            // overwrites any earlier entry.
                            BufferedWriter outputStreamWriter = new BufferedWriter((new FileWriter(file,false)));
                            outputStreamWriter.write("  用户写入错误-主函数:\n " + e);
                            outputStreamWriter.flush();
                            outputStreamWriter.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                        e.printStackTrace();
                    }
                }).start();
            }
            else {
                Toast.makeText(this, "无网络连接", Toast.LENGTH_SHORT).show();
                // The rest of the folder tree is made further down in onCreate; the Logs folder is
                // made here, as a first launch writes to it before that.
                String savepath = Environment.getExternalStorageDirectory().toString() + File.separator + "HandToolsBox" + File.separator + "Logs";
                new File(savepath).mkdirs();
                File file = new File(savepath+File.separator + "log.txt");
                try {
                    BufferedWriter outputStreamWriter = new BufferedWriter((new FileWriter(file,false)));
                    outputStreamWriter.write("  用户写入错误:\n 无网络");
                    outputStreamWriter.flush();
                    outputStreamWriter.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        // The cached VIP flag is applied right away, so the app object has a value before the
        // remote check below returns.
        Boolean isvip=(Boolean) sp.getValue(this,"isvip",false);
        if (isvip){
            getOnlyData.changeisvip();
        }
        if (getOnlyData.isNetworkConnected(this)) {
            new Thread(new Runnable() {
                // Starts from the cached value. If getIsvip throws, that cached value is written
                // back unchanged.
                Boolean isvipbool=isvip;

                @Override
                public void run() {
                    try {
                        isvipbool = getOnlyData.getIsvip();
                    } catch (ClassNotFoundException | SQLException e) {
                        e.printStackTrace();
                    }
                    if (isvipbool) {
                        System.out.println(isvipbool);
                        getOnlyData.changeisvip();
                        // The outcome is stored so a later offline start can use it without the
                        // server.
                        sp.putValue(FirstPage.this, "isvip", true);
                    } else {
                        sp.putValue(FirstPage.this, "isvip", false);
                        getOnlyData.changevipoff();
                    }
                }
            }).start();
        }
        else {
            // When offline, the cached flag alone decides the state, and VIP is switched off
            // explicitly when the flag is false.
            if (isvip) {
                getOnlyData.changeisvip();
            }else{
                getOnlyData.changevipoff();
            }
        }
        if (getOnlyData.isNetworkConnected(this)) {
            new Thread(new Runnable() {
                // Stays null when getISNew throws, and the UI-thread check then skips the notice.
                String s;
                @Override
                public void run() {
                    try {
                        s=getOnlyData.getISNew();
                    } catch (ClassNotFoundException | SQLException e) {
                        e.printStackTrace();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A notice is shown only for a non-empty reply that does not end in
                            // "_". Text and link are separated by "</>". For example,
                            // "notes</>addr" sends text "notes" and url "addr". "notes" alone
                            // sends url "0". "notes</>" also splits to one part, because split
                            // drops trailing empty strings.
                            if (s!=null&&!s.isEmpty()&&!s.endsWith("_")){
                                System.out.println(Arrays.toString(s.split("</>")));
                                if (s.split("</>").length==1){
                                    Intent intent = new Intent();
                                    intent.setClass(FirstPage.this, AppHasNew.class);
                                    intent.putExtra("text",s);
                                    intent.putExtra("url","0");
                                    startActivity(intent);
                                }else {
                                    Intent intent = new Intent();
                                    intent.setClass(FirstPage.this, AppHasNew.class);
                                    intent.putExtra("text",s.split("</>")[0]);
                                    intent.putExtra("url",s.split("</>")[1]);
                                    startActivity(intent);
                                }
                            }
                        }
                    });
                }
            }).start();
        }
        // The cached "isout" flag is applied before any refresh, so the list below always has a
        // value to read.
        Boolean isout=(Boolean) sp.getValue(this,"isout",false);
        getOnlyData.putout(isout);
        // When isTimeout() is false, the flag is forced off and stored as false. Only the timeout
        // case consults the server.
        if (getOnlyData.isTimeout()){
        if (getOnlyData.isNetworkConnected(this)) {
            new Thread(() ->  {
                try {
                    // The fetched value is stored for later starts. The list below reads getOut()
                    // straight away without waiting for this thread, so on this launch it can
                    // still reflect the cached value.
                    Boolean isoutbool=getOnlyData.isCloudOut();
                    System.out.println(isoutbool);
                    getOnlyData.putout(isoutbool);
                    sp.putValue(this,"isout",isoutbool);
                } catch (ClassNotFoundException | SQLException e) {
                    e.printStackTrace();
                }
            }).start();
        }else {
            getOnlyData.putout(isout);
        }
    }else {
        sp.putValue(this,"isout",false);
        getOnlyData.putout(false);
        }
        // Insertion order fixes each label's position, and the switch tables in the click handler
        // depend on it. item10 sits at index 7 in both layouts.
        functionlist.add(getResources().getString(R.string.firstpageitem0));
        functionlist.add(getResources().getString(R.string.firstpageitem1));
        functionlist.add(getResources().getString(R.string.firstpageitem2));
        functionlist.add(getResources().getString(R.string.firstpageitem3));
        functionlist.add(getResources().getString(R.string.firstpageitem4));
        functionlist.add(getResources().getString(R.string.firstpageitem5));
        functionlist.add(getResources().getString(R.string.firstpageitem6));
        functionlist.add(getResources().getString(R.string.firstpageitem10));
        // items 7 and 8 are added only when getOut() is true, which gives 11 entries instead of 9.
        // That shifts item9 from index 8 to index 10.
        if (getOnlyData.getOut()) {
            functionlist.add(getResources().getString(R.string.firstpageitem7));
            functionlist.add(getResources().getString(R.string.firstpageitem8));
        }
        functionlist.add(getResources().getString(R.string.firstpageitem9));

        // mkdirs also creates missing parents, so the first call already builds HandToolsBox. The
        // later calls add the subfolders beneath it.
        File image = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "HandToolsBox");
        if (!image.exists()) {
            image.mkdirs();
        }
        File Notes = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "HandToolsBox" + File.separator + "Notes");
        if (!Notes.exists()) {
            Notes.mkdirs();
        }
        File Musics = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "HandToolsBox" + File.separator + "DownloadMusics");
        if (!Musics.exists()) {
            Musics.mkdirs();
        }
        File Applications = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "HandToolsBox" + File.separator + "DownloadApps");
        if (!Applications.exists()) {
            Applications.mkdirs();
        }
        File Watchfaces = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "HandToolsBox" + File.separator + "DownloadWatchFaces");
        if (!Watchfaces.exists()) {
            Watchfaces.mkdirs();
        }
        File Downloads = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "HandToolsBox" + File.separator + "BrowserDownloads");
        if (!Downloads.exists()) {
            Downloads.mkdirs();
        }
        File Logs = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "HandToolsBox" + File.separator + "Logs");
        if (!Logs.exists()) {
            Logs.mkdirs();
        }
        RecyclerView view = findViewById(R.id.FirstPageRecyclerView_functionslist);
        FirstPagerec_Adapter firstPagerec_adapter = new FirstPagerec_Adapter(this, functionlist);
        firstPagerec_adapter.setClickListener(new TextClickListener() {
            @Override
            public void OnClick(View view, int position) throws IOException {
                // Table for the 11-entry list: positions 8 and 9 are the two optional labels, and
                // 10 is the final label.
                if (functionlist.size() == 11) {
                    switch (position) {
                        case 0:
                            Intent intent1 = new Intent();
                            intent1.setClass(FirstPage.this, FileMangermentModeChoose.class);
                            startActivity(intent1);
                            break;
                        case 1:
                            Intent intent2 = new Intent();
                            intent2.setClass(FirstPage.this, Note.class);
                            startActivity(intent2);
                            break;
                        case 2:
                            Intent intent3 = new Intent();
                            intent3.setClass(FirstPage.this, MusicChoose.class);
                            startActivity(intent3);
                            break;
                        case 3:
                            Intent intent4 = new Intent();
                            intent4.setClass(FirstPage.this, VideoChoose.class);
                            startActivity(intent4);
                            break;
                        case 4:
                            Intent intent5 = new Intent();
                            intent5.setClass(FirstPage.this, PictureChoose.class);
                            startActivity(intent5);
                            break;
                        case 5:
                            Intent intent0 = new Intent();
                            intent0.setClass(FirstPage.this, SearchMusic.class);
                            startActivity(intent0);
                            break;
                        case 6:
                            Intent intent6 = new Intent();
                            intent6.setClass(FirstPage.this, TextChoose.class);
                            startActivity(intent6);
                            break;
                        case 7:
                            Intent intent7 = new Intent();
                            intent7.setClass(FirstPage.this, WebBrowser.class);
                            startActivity(intent7);
                            break;
                        // Appstore and WatchFaceStore are reachable only in this table, matching
                        // the two labels that exist only when getOut() is true.
                        case 8:
                            Intent intent8 = new Intent();
                            intent8.setClass(FirstPage.this, Appstore.class);
                            startActivity(intent8);
                            break;
                        case 9:
                            Intent intent9 = new Intent();
                            intent9.setClass(FirstPage.this, WatchFaceStore.class);
                            startActivity(intent9);
                            break;
                        case 10:
                            Intent intent10 = new Intent();
                            intent10.setClass(FirstPage.this, StartSettings.class);
                            startActivity(intent10);
                            break;
                        default:
                            break;
                    }
                } else {
                    // Table for the 9-entry list: the same first eight targets, with the final
                    // label at position 8.
                    switch (position) {
                        case 0:
                            Intent intent1 = new Intent();
                            intent1.setClass(FirstPage.this, FileMangermentModeChoose.class);
                            startActivity(intent1);
                            break;
                        case 1:
                            Intent intent2 = new Intent();
                            intent2.setClass(FirstPage.this, Note.class);
                            startActivity(intent2);
                            break;
                        case 2:
                            Intent intent3 = new Intent();
                            intent3.setClass(FirstPage.this, MusicChoose.class);
                            startActivity(intent3);
                            break;
                        case 3:
                            Intent intent4 = new Intent();
                            intent4.setClass(FirstPage.this, VideoChoose.class);
                            startActivity(intent4);
                            break;
                        case 4:
                            Intent intent5 = new Intent();
                            intent5.setClass(FirstPage.this, PictureChoose.class);
                            startActivity(intent5);
                            break;
                        case 5:
                            Intent intent0 = new Intent();
                            intent0.setClass(FirstPage.this, SearchMusic.class);
                            startActivity(intent0);
                            break;
                        case 6:
                            Intent intent6 = new Intent();
                            intent6.setClass(FirstPage.this, TextChoose.class);
                            startActivity(intent6);
                            break;
                        case 7:
                            Intent intent7 = new Intent();
                            intent7.setClass(FirstPage.this, WebBrowser.class);
                            startActivity(intent7);
                            break;
                        case 8:
                            Intent intent10 = new Intent();
                            intent10.setClass(FirstPage.this, StartSettings.class);
                            startActivity(intent10);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        // A long press on position 6 removes "ishasuser", so the next launch registers the user
        // again. Position 6 holds the same label in both list sizes.
        firstPagerec_adapter.setOnItemLongClickListener((view1, position) -> {
            System.out.println("lll");
            if (position==6){
                // Uses the local helper created for the "issqu" read. It works on the same
                // preference keys as the sp field.
                spUitls.removeSP(this,"ishasuser");
                Toast.makeText(this,"本地写入状态已清理,请重新进入",Toast.LENGTH_SHORT).show();
            }
        });
        view.setAdapter(firstPagerec_adapter);
        view.setLayoutManager(new LinearLayoutManager(this));
        Button button_back = findViewById(R.id.FirstPageBack);
        // Finishes the activity and then kills the whole process. System.exit is the fallback if
        // either call throws.
        button_back.setOnClickListener(v -> {
            try {
                this.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            } catch (Exception e) {
                System.exit(0);
            }
        });
        // The whole custom action-bar view acts as a second exit control. The cast requires each
        // bar layout's root to be a RelativeLayout.
        RelativeLayout button_back_bar = (RelativeLayout) Objects.requireNonNull(getSupportActionBar()).getCustomView();
        button_back_bar.setOnClickListener(v -> {
            try {
                this.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            } catch (Exception e) {
                System.exit(0);
            }
        });
    }
}
