/*
 * Holds per-process device and session state (device identifier, Android version, model, IP, copy
 * path, flags) and answers questions about it from the network and from a remote MySQL database.
 * Setters such as setIEME, setAndroidVersion, setWatchModel and PutIP must run before createUser,
 * getIsvip or updatahistory, because those send the stored fields as query parameters, and
 * String.valueOf turns an unset field into the text "null". Each database method loads the driver,
 * opens its own JDBC connection with the same fixed URL and account, runs one statement and closes
 * it. createUser alone works on a new thread; the others block their caller and pass driver and
 * SQL errors upward. getOutNetIP walks the lookup list recursively and ends on the Wi-Fi address.
 */
package com.zallalio.HandToolsBox.ToolUitls;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Extends Application, so its fields live as long as the app process and are shared by whatever
 * reaches this instance.
 */
public class GetOnlyData extends Application {
    /**
     * Key used for user rows: bound to User_Unique in createUser, getIsvip and updatahistory, and
     * matched against the deny list in isCloudOut.
     */
    private String IEME;
    private String CopyFilePath;
    private String AndroidVersion;
    /**
     * Endpoints in the order getOutNetIP tries them; indexes 0 and 1 answer with text that wraps a
     * JSON object holding "cip", and index 2 answers with plain JSON holding "ip".
     */
    private final String[] platforms = {"http://pv.sohu.com/cityjson", "http://pv.sohu.com/cityjson?ie=utf-8", "http://ip.chinaz.com/getip.aspx"};
    private String IP;
    private String WatchModel;
    /**
     * Stays null until putout is called, so getOut can return null and unboxing that result would
     * throw.
     */
    private Boolean isstoreOut;
    /**
     * Local flag changed only by changeisvip and changevipoff and read by getVipBool; getIsvip
     * queries the database without updating it.
     */
    private Boolean isvip = false;

    public void putout(Boolean value) {
        this.isstoreOut = value;
    }

    public Boolean getOut() {
        return this.isstoreOut;
    }

    public String getIEME() {
        return IEME;
    }

    public void PutIP(String Ip) {
        IP = Ip;
    }

    public void putcopypath(String filepath) {
        this.CopyFilePath = filepath;
    }

    public String getcopypath() {
        return this.CopyFilePath;
    }

    /**
     * Gives true only when context is non-null, an active network exists and it reports itself
     * available; every other case falls through to false.
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            // 获取手机所有连接管理对象
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // 获取NetworkInfo对象
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

    public String getLocalIPAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // When no Wi-Fi service is returned, the fixed fallback text is returned instead of an
        // address.
        if (wifi != null) {
            WifiInfo wifiInfo = wifi.getConnectionInfo();
            int ipAddress = wifiInfo.getIpAddress();
            // The lowest byte is read as the first octet; for example 0x0101A8C0 gives 0xC0=192,
            // 0xA8=168, 0x01=1, 0x01=1, i.e. 192.168.1.1.
            return ((ipAddress & 0xFF) + "." + ((ipAddress >> 8) & 0xFF) + "." + ((ipAddress >> 16) & 0xFF) + "." + (ipAddress >> 24 & 0xFF));
        }
        return "没有IP了,55555~";
    }

    // Tries each IP lookup service in turn, falling back to the local Wi-Fi address
    public String getOutNetIP(Context context, int sitenum) {
        // Callers normally start at 0; each failed attempt recurses with sitenum+1, so any index
        // of 3 or more goes straight to the Wi-Fi address, and a negative index fails inside the
        // try and climbs until it reaches 0.
        if (sitenum < platforms.length) {
            try {
                URL url = new URL(platforms[sitenum]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                // Each attempt bounds the connect and each read to 5000 ms, so a dead service
                // delays the fallback rather than hanging it.
                connection.setReadTimeout(5000);
                connection.setConnectTimeout(5000);
                connection.setDoInput(true);
                connection.setUseCaches(false);
                int code = connection.getResponseCode();
                // Any status other than 200 skips parsing and drops to the recursive call below.
                if (code == 200) {
                    InputStream inputStream = connection.getInputStream();
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                    StringBuilder resultBuffer = new StringBuilder();
                    String tempLine;
                    // readLine strips line breaks, so the body is joined into one string before it
                    // is cut or parsed.
                    while ((tempLine = bufferedReader.readLine()) != null) {
                        resultBuffer.append(tempLine);
                    }
                    bufferedReader.close();
                    connection.disconnect();
                    if (sitenum == 0 || sitenum == 1) {
                        // Keeps the text from the first '{' through the first '}', e.g. "x =
                        // {\"cip\": \"…\"};" becomes the bare object; with no '{' the substring
                        // start is -1 and it throws, which the catch turns into the next attempt.
                        String ip_s = resultBuffer.substring(resultBuffer.indexOf("{"), resultBuffer.indexOf("}") + 1);
                        JSONObject json = new JSONObject(ip_s);
                        return json.getString("cip");
                    } else if (sitenum == 2) {
                        JSONObject json = new JSONObject(resultBuffer.toString());
                        return json.getString("ip");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return getOutNetIP(context, sitenum + 1);
        }
        return getLocalIPAddress(context);
    }


    public void setIEME(String ieme) {
        this.IEME = ieme;
    }

    public void setAndroidVersion(String Version) {
        this.AndroidVersion = Version;
    }

    public void changeisvip() {
        isvip = true;
    }

    public void changevipoff() {
        isvip = false;
    }

    public void setWatchModel(String model) {
        this.WatchModel = model;
    }


    /**
     * Formats the current local time as a fixed-width yyyyMMddHHmm number and compares it with a
     * cutoff in the same form; the fields run from most to least significant, so numeric order
     * equals time order and true means the cutoff minute has been reached or passed.
     */
    public Boolean isTimeout() {
        Date date = new java.util.Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
        Long time = Long.parseLong("202210301907");
        Long timenow = Long.parseLong(sdf.format(date));
        if (timenow >= time) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads only the first settings row: column 7 equal to "0" gives false; otherwise false if
     * IEME equals any '&'-separated entry of column 8, else true. A null IEME never matches an
     * entry, and the code assumes the table has at least one row.
     */
    public Boolean isCloudOut() throws ClassNotFoundException, SQLException {
        Class.forName("com.mysql.jdbc.Driver");
        String user = "NormalUser";
        String pwd = "YOUR_DB_PASSWORD";
        String url = "jdbc:mysql://db.handtools.example:20200";
        Connection connection = DriverManager.getConnection(url, user, pwd);
        Statement statement = connection.createStatement();
        ResultSet resultSet1 = statement.executeQuery("select * from HandToolsBoxSettings.settings");
        resultSet1.next();
        if (Objects.equals(resultSet1.getString(7), "0")) {
            connection.close();
            statement.close();
            resultSet1.close();
            return false;
        } else {
            // For example "a&b&c" yields the entries a, b and c; an exact, case-sensitive match is
            // required.
            String[] denyies = resultSet1.getString(8).split("&");
            for (String A : denyies) {
                if (Objects.equals(IEME, A)) {
                    connection.close();
                    statement.close();
                    resultSet1.close();
                    return false;
                }
            }
        }
        connection.close();
        statement.close();
        resultSet1.close();
        return true;
    }

    /**
     * Driver loading happens on the calling thread, so a missing driver is thrown from here;
     * everything after runs on a new thread and the method returns at once, before the row is
     * written.
     */
    public void createUser() throws SQLException, ClassNotFoundException {
        Class.forName("com.mysql.jdbc.Driver");
        System.out.println("破解的不要乱动我的东西啊,如经发现,对擅自修改字段值和盗版二次打包的人,我将保留发起法律诉讼的权利");
        Thread thread1 = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String user = "NormalUser";
                    String pwd = "YOUR_DB_PASSWORD";
                    String url = "jdbc:mysql://db.handtools.example:20200";
                    Connection connection = DriverManager.getConnection(url, user, pwd);
                    PreparedStatement statement = connection.prepareStatement("SELECT User_Android_Version FROM HandToolsBoxUsers.users where User_Unique=?");
                    // Pattern puts the literal word "at" between the date and the time.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd 'at' HH:mm:ss");
                    Date date = new java.util.Date(System.currentTimeMillis());
                    statement.setString(1, String.valueOf(IEME));
                    ResultSet resultSet = statement.executeQuery();
                    // next() returning false means no row has this identifier yet, so a user row
                    // is inserted at most once per identifier unless two threads check at the same
                    // time.
                    Boolean state = resultSet.next();
                    if (state == false) {
                        // Placeholders take, in order, IEME, AndroidVersion, WatchModel, IP and
                        // the formatted time; the fixed values fill the remaining columns, so the
                        // value list must match the table's column order and count.
                        PreparedStatement insert = connection.prepareStatement("INSERT INTO HandToolsBoxUsers.users VALUES (null, ?, '0', ?, ?, ?, ?, '这是唯趣下载的残缺版本', null)");
                        insert.setString(1, String.valueOf(IEME));
                        insert.setString(2, String.valueOf(AndroidVersion));
                        insert.setString(3, String.valueOf(WatchModel));
                        insert.setString(4, String.valueOf(IP));
                        insert.setString(5, sdf.format(date));
                        insert.executeUpdate();
                        insert.close();
                        connection.close();
                        resultSet.close();
                        statement.close();
                    } else {
                        connection.close();
                        statement.close();
                        resultSet.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Failures are written to HandToolsBox/Logs/log.txt on external storage; if
                    // that directory does not exist the FileWriter throws and the IOException is
                    // only printed.
                    String File_Log_Path = Environment.getExternalStorageDirectory().toString() + File.separator + "HandToolsBox" + File.separator + "Logs";
                    try {
                        // The false flag overwrites the file, so only the most recent failure is
                        // kept.
                        BufferedWriter out = new BufferedWriter(new FileWriter(new File(File_Log_Path + File.separator + "log.txt"), false));
                        out.write("  用户写入错误:\n " + e.toString());
                        out.flush();
                        out.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
        thread1.start();
    }

    /**
     * Scans the settings rows for the one whose column 1 is 1: if its column 3 is "0" the result
     * is column 2 alone, otherwise column 2 + "</>" + column 4, e.g. "2.1" and "notes" give
     * "2.1</>notes". With no such row the result is null.
     */
    public String getISNew() throws ClassNotFoundException, SQLException {
        Class.forName("com.mysql.jdbc.Driver");
        System.out.println("破解的不要乱动我的东西啊,如经发现,对擅自修改字段值和盗版二次打包的人,我将保留发起法律诉讼的权利");
        String user = "NormalUser";
        String pwd = "YOUR_DB_PASSWORD";
        String url = "jdbc:mysql://db.handtools.example:20200";
        Connection connection = DriverManager.getConnection(url, user, pwd);
        Statement statement = connection.createStatement();
        ResultSet resultSet1 = statement.executeQuery("select * from HandToolsBoxSettings.settings");
        while (resultSet1.next()) {
            if (resultSet1.getInt(1) == 1) {
                if (Objects.equals(resultSet1.getString(3), "0")) {
                    String Version = resultSet1.getString(2);
                    connection.close();
                    statement.close();
                    resultSet1.close();
                    return Version;
                } else {
                    String Version_Log = resultSet1.getString(2) + "</>" + resultSet1.getString(4);
                    connection.close();
                    statement.close();
                    resultSet1.close();
                    return Version_Log;
                }

            }
        }
        connection.close();
        statement.close();
        resultSet1.close();
        return null;
    }

    /**
     * Returns true as soon as any row for IEME has User_Isvip equal to 1; no row, or only other
     * values, gives false.
     */
    public Boolean getIsvip() throws ClassNotFoundException, SQLException {
        System.out.println("调用了");
        Class.forName("com.mysql.jdbc.Driver");
        System.out.println("破解的不要乱动我的东西啊,如经发现,对擅自修改字段值和盗版二次打包的人,我将保留发起法律诉讼的权利");
        String user = "NormalUser";
        String pwd = "YOUR_DB_PASSWORD";
        String url = "jdbc:mysql://db.handtools.example:20200";
        Connection connection = DriverManager.getConnection(url, user, pwd);
        PreparedStatement statement = connection.prepareStatement("select User_Isvip from HandToolsBoxUsers.users where User_Unique=?");
        statement.setString(1, String.valueOf(IEME));
        ResultSet resultSet1 = statement.executeQuery();
        while (resultSet1.next()) {
            if (resultSet1.getInt(1) == 1) {
                connection.close();
                statement.close();
                resultSet1.close();
                return true;
            }
        }
        connection.close();
        statement.close();
        resultSet1.close();
        return false;
    }

    public Boolean getVipBool() {
        return this.isvip;
    }

    /**
     * Returns the table column by column: outer index 0 to 6 holds columns 1 to 7 as strings, and
     * the same inner index in every list describes the same app. Rows come ordered by App_Down_Num
     * descending, and an empty table yields seven empty lists.
     */
    public ArrayList<ArrayList<String>> getapps() throws ClassNotFoundException, SQLException {
        Class.forName("com.mysql.jdbc.Driver");
        System.out.println("破解的不要乱动我的东西啊,如经发现,对擅自修改字段值和盗版二次打包的人,我将保留发起法律诉讼的权利");
        String user = "NormalUser";
        String pwd = "YOUR_DB_PASSWORD";
        String url = "jdbc:mysql://db.handtools.example:20200";
        Connection connection = DriverManager.getConnection(url, user, pwd);
        Statement statement = connection.createStatement();
        ResultSet resultSet1 = statement.executeQuery("select * from HandToolsBoxAppStore.appshop order by App_Down_Num desc");
        ArrayList<String> Id_Array = new ArrayList<>();
        ArrayList<String> Name_Array = new ArrayList<>();
        ArrayList<String> Url_Array = new ArrayList<>();
        ArrayList<String> Text_Array = new ArrayList<>();
        ArrayList<String> Down_Num_Array = new ArrayList<>();
        ArrayList<String> Time_Array = new ArrayList<>();
        ArrayList<String> IsWatch_Array = new ArrayList<>();
        while (resultSet1.next()) {
            Id_Array.add(resultSet1.getString(1));
            Name_Array.add(resultSet1.getString(2));
            Url_Array.add(resultSet1.getString(3));
            Text_Array.add(resultSet1.getString(4));
            Down_Num_Array.add(resultSet1.getString(5));
            Time_Array.add(resultSet1.getString(6));
            IsWatch_Array.add(resultSet1.getString(7));
        }
        connection.close();
        statement.close();
        resultSet1.close();
        // Order of these add calls fixes which outer index holds which column, so callers reading
        // by index depend on it.
        ArrayList<ArrayList<String>> Attribute_Array = new ArrayList<>();
        Attribute_Array.add(Id_Array);
        Attribute_Array.add(Name_Array);
        Attribute_Array.add(Url_Array);
        Attribute_Array.add(Text_Array);
        Attribute_Array.add(Down_Num_Array);
        Attribute_Array.add(Time_Array);
        Attribute_Array.add(IsWatch_Array);
        return Attribute_Array;
    }

    /**
     * Same column-wise shape as getapps but with six lists for columns 1 to 6, ordered by
     * Face_Down_Num descending.
     */
    public ArrayList<ArrayList<String>> getwfs() throws ClassNotFoundException, SQLException {
        Class.forName("com.mysql.jdbc.Driver");
        String user = "NormalUser";
        String pwd = "YOUR_DB_PASSWORD";
        String url = "jdbc:mysql://db.handtools.example:20200";
        Connection connection = DriverManager.getConnection(url, user, pwd);
        Statement statement = connection.createStatement();
        ResultSet resultSet1 = statement.executeQuery("select * from HandToolsBoxWatchFaceStore.watchface order by Face_Down_Num desc");
        ArrayList<String> Watchfaces_Id = new ArrayList<>();
        ArrayList<String> Watchfaces_Name = new ArrayList<>();
        ArrayList<String> Watchfaces_Url = new ArrayList<>();
        ArrayList<String> Watchfaces_Text = new ArrayList<>();
        ArrayList<String> Watchfaces_Down = new ArrayList<>();
        ArrayList<String> Watchfaces_Time = new ArrayList<>();
        while (resultSet1.next()) {
            Watchfaces_Id.add(resultSet1.getString(1));
            Watchfaces_Name.add(resultSet1.getString(2));
            Watchfaces_Url.add(resultSet1.getString(3));
            Watchfaces_Text.add(resultSet1.getString(4));
            Watchfaces_Down.add(resultSet1.getString(5));
            Watchfaces_Time.add(resultSet1.getString(6));
        }
        connection.close();
        statement.close();
        resultSet1.close();
        ArrayList<ArrayList<String>> Attribute_Array = new ArrayList<>();
        Attribute_Array.add(Watchfaces_Id);
        Attribute_Array.add(Watchfaces_Name);
        Attribute_Array.add(Watchfaces_Url);
        Attribute_Array.add(Watchfaces_Text);
        Attribute_Array.add(Watchfaces_Down);
        Attribute_Array.add(Watchfaces_Time);
        return Attribute_Array;

    }

    /**
     * app_id is compared as a string with App_ID; when no row matches, executeUpdate changes
     * nothing and raises no error.
     */
    public void updataappnum(int downNum, String app_id) throws ClassNotFoundException, SQLException {
        Class.forName("com.mysql.jdbc.Driver");
        String user = "NormalUser";
        String pwd = "YOUR_DB_PASSWORD";
        String url = "jdbc:mysql://db.handtools.example:20200";
        Connection connection = DriverManager.getConnection(url, user, pwd);
        // The count is raised in the database, so downloads made at the same time are all counted
        PreparedStatement statement = connection.prepareStatement("UPDATE HandToolsBoxAppStore.appshop SET App_Down_Num=App_Down_Num+1 WHERE App_ID=? ");
        statement.setString(1, String.valueOf(app_id));
        statement.executeUpdate();
        connection.close();
        statement.close();
    }

    /**
     * Raises Face_Down_Num by one inside the database for the row whose Face_ID equals watchface;
     * an unknown id updates no row.
     */
    public void updatawfnum(int downNum, String watchface) throws ClassNotFoundException, SQLException {
        Class.forName("com.mysql.jdbc.Driver");
        String user = "NormalUser";
        String pwd = "YOUR_DB_PASSWORD";
        String url = "jdbc:mysql://db.handtools.example:20200";
        Connection connection = DriverManager.getConnection(url, user, pwd);
        PreparedStatement statement = connection.prepareStatement("UPDATE HandToolsBoxWatchFaceStore.watchface SET Face_Down_Num=Face_Down_Num+1 WHERE Face_ID=? ");
        statement.setString(1, String.valueOf(watchface));
        statement.executeUpdate();
        connection.close();
        statement.close();
    }

    /**
     * Overwrites User_String in the row keyed by IEME; until createUser has inserted that row the
     * update matches nothing.
     */
    public void updatahistory(String finalString) throws ClassNotFoundException, SQLException {
        Class.forName("com.mysql.jdbc.Driver");
        String user = "NormalUser";
        String pwd = "YOUR_DB_PASSWORD";
        String url = "jdbc:mysql://db.handtools.example:20200";
        Connection connection = DriverManager.getConnection(url, user, pwd);
        PreparedStatement statement = connection.prepareStatement("UPDATE HandToolsBoxUsers.users SET User_String=? WHERE User_Unique=? ");
        statement.setString(1, String.valueOf(finalString));
        statement.setString(2, String.valueOf(IEME));
        statement.executeUpdate();
        connection.close();
        statement.close();
    }

    /**
     * Returns the public column of the first row returned and assumes the settings table has at
     * least one row.
     */
    public String getPublic() throws ClassNotFoundException, SQLException {
        Class.forName("com.mysql.jdbc.Driver");
        String user = "NormalUser";
        String pwd = "YOUR_DB_PASSWORD";
        String url = "jdbc:mysql://db.handtools.example:20200";
        Connection connection = DriverManager.getConnection(url, user, pwd);
        Statement statement = connection.createStatement();
        ResultSet resultSet1 = statement.executeQuery("select public from HandToolsBoxSettings.settings");
        resultSet1.next();
        String result = resultSet1.getString(1);
        connection.close();
        statement.close();
        resultSet1.close();
        return result;
    }

    /**
     * Returns the groupfind column of the first settings row in the same way as getPublic.
     */
    public String getGroup() throws ClassNotFoundException, SQLException {
        Class.forName("com.mysql.jdbc.Driver");
        String user = "NormalUser";
        String pwd = "YOUR_DB_PASSWORD";
        String url = "jdbc:mysql://db.handtools.example:20200";
        Connection connection = DriverManager.getConnection(url, user, pwd);
        Statement statement = connection.createStatement();
        ResultSet resultSet1 = statement.executeQuery("select groupfind from HandToolsBoxSettings.settings");
        resultSet1.next();
        String result = resultSet1.getString(1);
        connection.close();
        statement.close();
        resultSet1.close();
        return result;
    }
}
