// Stand-in for the cloud (not a rebuild of it): the in-memory data the CloudServer keeps, so what the
// app writes is what it later reads. Tests seed it and read it directly.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class CloudModel {

    /** Accounts by name (a mobile number or an e-mail address). */
    public final Map<String, Account> accounts = new ConcurrentHashMap<>();

    /** The last code sent to each account name (login, register, reset: one code at a time). */
    public final Map<String, String> codes = new ConcurrentHashMap<>();

    /** Signed-in sessions: access token to account name. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();

    /** Tokens the cloud no longer accepts (TOKEN_INVALID); they can still be refreshed. */
    public final Set<String> expiredTokens = ConcurrentHashMap.newKeySet();

    public final Map<String, House> houses = new ConcurrentHashMap<>();

    /** Firmware versions each device may upgrade to (check_upgrade_list), by deviceId. */
    public final Map<String, List<Map<String, Object>>> firmware = new ConcurrentHashMap<>();

    /** Each device's last confirmed upgrade (firmwareType, taskStatus, otaStep), by deviceId. */
    public final Map<String, Map<String, Object>> upgrades = new ConcurrentHashMap<>();

    /** How far a running upgrade gets between two progress queries, in percent. */
    public int upgradeStep = 25;

    /** The newest app release (get_version): versionCode, forceUpgrade, fileUrl. */
    public final Map<String, Object> appRelease = new LinkedHashMap<>();

    /** Each product's UI bundle (app_panel_ui) by productKey: downloadUrl, version, fileName. */
    public final Map<String, Map<String, Object>> productUis = new ConcurrentHashMap<>();
    /** Pairing guides by template id, as the product's template list serves them. */
    public final Map<Integer, List<Map<String, Object>>> guides = new ConcurrentHashMap<>();

    /**
     * BLE-mesh products by the product id their devices' UUIDs carry: productKey, productName,
     * productPic, elementCount, nodeType.
     */
    public final Map<String, Map<String, Object>> meshProducts = new ConcurrentHashMap<>();

    /**
     * Every product by its productKey (Wi-Fi, gateway and BLE-mesh ones): productName and type (the
     * JSON array of its device type), which a device bound as one of them gets.
     */
    public final Map<String, Map<String, Object>> products = new ConcurrentHashMap<>();

    /** Devices that came online with a pairing token, by that token (what they reported). */
    public final Map<String, Map<String, Object>> online = new ConcurrentHashMap<>();

    /** A device that was handed the token over BLE joins the network and reports to the cloud. */
    public Map<String, Object> deviceOnline(String token, String mac, String productKey) {
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("deviceId", String.format("%016X", nextId()));
        device.put("mac", mac);
        device.put("productKey", productKey);
        online.put(token, device);
        return device;
    }

    /** Storage tokens handed out: security token to {access key id, access key secret}. */
    public final Map<String, String[]> storageTokens = new ConcurrentHashMap<>();

    /** Files put into object storage, by bucket/object path. */
    public final Map<String, byte[]> storage = new ConcurrentHashMap<>();

    /** Account data deleted before an account was: account name to the pid the app sent. */
    public final Map<String, String> deletedData = new ConcurrentHashMap<>();

    private final Random random = new Random();

    private long nextId = 1000;

    public CloudModel() {
        appRelease.put("versionCode", 0);
        appRelease.put("forceUpgrade", 0);
        appRelease.put("fileUrl", "");
    }

    public synchronized long nextId() {
        return nextId++;
    }

    public String newCode(String account) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(account, code);
        return code;
    }

    public Account addAccount(String name, String password) {
        Account account = new Account(nextId(), name, password);
        accounts.put(name, account);
        return account;
    }

    /** Signs the account in and returns the new access token. */
    public String signIn(String name) {
        String token = "token-" + nextId() + "-" + Integer.toHexString(random.nextInt());
        tokens.put(token, name);
        return token;
    }

    public House addHouse(String owner, String name) {
        House house = new House(String.valueOf(nextId()), name, owner);
        houses.put(house.houseId, house);
        return house;
    }

    public List<House> housesOf(String account) {
        List<House> list = new ArrayList<>();
        for (House house : houses.values()) {
            if (house.owner.equals(account) || house.members.contains(account)) {
                list.add(house);
            }
        }
        return list;
    }

    public static class Account {
        public final long id;
        public final String name;
        public String password;
        public String nickName;
        public String icon = "";

        Account(long id, String name, String password) {
            this.id = id;
            this.name = name;
            this.password = password;
            this.nickName = name;
        }
    }

    public class House {
        public final String houseId;
        public String name;
        public final String owner;
        /** province, city, county, cityCode as the app sent them. */
        public final Map<String, String> place = new LinkedHashMap<>();
        public final List<String> members = new ArrayList<>();
        /** The nicknames the owner gave members when inviting them. */
        public final Map<String, String> nickNames = new LinkedHashMap<>();
        /** Rooms by id; each holds the fields the app sent (name, groupAddr, property, ...). */
        public final Map<Integer, Map<String, Object>> rooms = new LinkedHashMap<>();
        /** Devices by id; each holds the fields the app sent (name, type, mac, roomId, ...). */
        public final Map<Long, Map<String, Object>> devices = new LinkedHashMap<>();
        /** The remote control registered for a phone, by the phone's id (sent as mac). */
        public final Map<String, String> remoteControls = new LinkedHashMap<>();
        public final Map<String, Object> meshKeys = new LinkedHashMap<>();
        /** The next unicast address the house's mesh hands out (the phone has 1). */
        public int nextMeshAddress = 2;
        /** The product key each handed-out unicast address was asked for. */
        public final Map<String, String> meshProductKeys = new ConcurrentHashMap<>();

        House(String houseId, String name, String owner) {
            this.houseId = houseId;
            this.name = name;
            this.owner = owner;
        }

        public Map<String, Object> addRoom(String name) {
            int id = (int) nextId();
            Map<String, Object> room = new LinkedHashMap<>();
            room.put("id", id);
            room.put("name", name);
            room.put("houseId", houseId);
            room.put("groupAddr", 0xC000 + rooms.size() + 1);
            room.put("sort", rooms.size());
            room.put("property", "");
            rooms.put(id, room);
            return room;
        }

        public Map<String, Object> addDevice(int roomId, String name, String type, String mac) {
            Map<String, Object> device = new LinkedHashMap<>();
            device.put("houseId", houseId);
            device.put("roomId", roomId);
            device.put("name", name);
            device.put("type", type);
            device.put("mac", mac);
            return putDevice(device);
        }

        /** Stores a device under a new id (also its deviceId unless one is given). */
        public Map<String, Object> putDevice(Map<String, Object> device) {
            long id = nextId();
            device.put("id", id);
            device.putIfAbsent("deviceId", String.valueOf(id));
            device.putIfAbsent("onlineState", "1");
            devices.put(id, device);
            return device;
        }
    }
}
