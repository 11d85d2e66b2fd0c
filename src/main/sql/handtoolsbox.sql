-- The cloud database of HandToolsBox: four databases, their tables in the column order that
-- GetOnlyData reads, the account the app signs in with, and the one settings row.
CREATE DATABASE IF NOT EXISTS HandToolsBoxSettings CHARACTER SET utf8mb4;
CREATE DATABASE IF NOT EXISTS HandToolsBoxUsers CHARACTER SET utf8mb4;
CREATE DATABASE IF NOT EXISTS HandToolsBoxAppStore CHARACTER SET utf8mb4;
CREATE DATABASE IF NOT EXISTS HandToolsBoxWatchFaceStore CHARACTER SET utf8mb4;

-- version: ending in "_" shows no update notice; isplain: "0" shows the version text alone,
-- otherwise "</>" and updateurl are added; isout: "0" hides the stores; denyies: device ids,
-- joined with "&", that never see the stores.
CREATE TABLE IF NOT EXISTS HandToolsBoxSettings.settings (
    id INT PRIMARY KEY,
    version VARCHAR(255) NOT NULL,
    isplain VARCHAR(8) NOT NULL,
    updateurl VARCHAR(255) NOT NULL,
    public TEXT NOT NULL,
    groupfind TEXT NOT NULL,
    isout VARCHAR(8) NOT NULL,
    denyies TEXT NOT NULL
);
INSERT IGNORE INTO HandToolsBoxSettings.settings
VALUES (1, '3.0_', '0', '', '暂无公告', '暂无群组', '0', '');

CREATE TABLE IF NOT EXISTS HandToolsBoxUsers.users (
    id INT AUTO_INCREMENT PRIMARY KEY,
    User_Unique VARCHAR(64) NOT NULL,
    User_Isvip TINYINT NOT NULL DEFAULT 0,
    User_Android_Version VARCHAR(32),
    User_Model VARCHAR(128),
    User_IP VARCHAR(64),
    User_Time VARCHAR(64),
    User_Note TEXT,
    User_String TEXT,
    KEY (User_Unique)
);

-- App_IsWatch: "0" is an app for the watch, anything else one for the phone.
CREATE TABLE IF NOT EXISTS HandToolsBoxAppStore.appshop (
    App_ID INT AUTO_INCREMENT PRIMARY KEY,
    App_Name VARCHAR(255) NOT NULL,
    App_Url VARCHAR(1024) NOT NULL,
    App_Text TEXT,
    App_Down_Num INT NOT NULL DEFAULT 0,
    App_Time VARCHAR(64),
    App_IsWatch VARCHAR(8) NOT NULL DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS HandToolsBoxWatchFaceStore.watchface (
    Face_ID INT AUTO_INCREMENT PRIMARY KEY,
    Face_Name VARCHAR(255) NOT NULL,
    Face_Url VARCHAR(1024) NOT NULL,
    Face_Text TEXT,
    Face_Down_Num INT NOT NULL DEFAULT 0,
    Face_Time VARCHAR(64)
);

-- The app signs in as NormalUser with the password GetOnlyData gives.
CREATE USER IF NOT EXISTS 'NormalUser'@'localhost' IDENTIFIED BY 'YOUR_DB_PASSWORD';
CREATE USER IF NOT EXISTS 'NormalUser'@'%' IDENTIFIED BY 'YOUR_DB_PASSWORD';
GRANT SELECT ON HandToolsBoxSettings.settings TO 'NormalUser'@'localhost', 'NormalUser'@'%';
GRANT SELECT, INSERT, UPDATE ON HandToolsBoxUsers.users TO 'NormalUser'@'localhost', 'NormalUser'@'%';
GRANT SELECT, UPDATE ON HandToolsBoxAppStore.appshop TO 'NormalUser'@'localhost', 'NormalUser'@'%';
GRANT SELECT, UPDATE ON HandToolsBoxWatchFaceStore.watchface TO 'NormalUser'@'localhost', 'NormalUser'@'%';
