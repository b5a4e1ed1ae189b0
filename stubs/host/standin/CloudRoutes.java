// Stand-in for the cloud (not a rebuild of it): the paths the app reaches, one handler each, over
// CloudModel. Field names are those the app's SDK sends; answers use its entities' JSON keys.
package standin;

import com.dorrovo.argracesdk.network.ArgHTTPError.ErrorType;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.CloudModel.Account;
import standin.CloudModel.House;
import standin.CloudServer.Call;
import standin.CloudServer.Failure;

/**
 * Registers on a CloudServer one handler per app path; each handler reads the call's text fields
 * and reads or changes the shared CloudModel, so later calls see earlier writes. Handlers added
 * with route act for the caller's account (c.account), and the house and device helpers they use
 * accept only houses that account owns or belongs to. Handlers added with publicRoute cover
 * sign-in, codes, registration, token refresh and release queries. A refused request throws
 * Failure, carrying either an ErrorType or one of the raw codes above. Answers are ordered maps
 * built by map, whose arguments alternate key and value. Rooms are sent with their devices
 * attached under userDeviceVoList.
 */
final class CloudRoutes {

    /** Raw codes the app checks besides ErrorType: house limit, already a member, no such user. */
    static final int HOUSE_LIMIT = 16027, ALREADY_MEMBER = 16032, USER_NOT_FOUND = 1004;

    /** A bind whose token no online device reported yet. */
    static final int DEVICE_NOT_ONLINE = 16061;

    static final int MAX_HOUSES = 20;

    private CloudRoutes() {
    }

    static void install(CloudServer s) {
        CloudModel m = s.model;

        // accounts, codes and sign-in
        s.publicRoute("/api/oem_app/user/login", c -> login(m, c, c.require("mobile")));
        s.publicRoute("/api/oem_app/user/email/login", c -> login(m, c, c.require("email")));
        s.publicRoute("api/user/google-login", c -> signInAs(m, "google:" + c.require("idToken")));
        s.publicRoute("api/user/phoneNum-hotkey-login", c -> signInAs(m, "hotkey:" + c.require("accessCode")));
        s.publicRoute("/api/v1/auth/user/get_login_auth_code", c -> sendCode(m, c.require("mobile"), true));
        s.publicRoute("/api/v1/auth/user/get_registe_auth_code", c -> sendCode(m, c.require("mobile"), false));
        s.publicRoute("/api/oem_app/user/email/get_registe_auth_code", c -> sendCode(m, c.require("email"), false));
        s.publicRoute("/api/user/modify-password/auth-code", c -> sendCode(m, c.require("email"), true));
        s.publicRoute("/api/v1/auth/user/get_modify_user_code", c -> sendCode(m, c.require("mobile"), true));
        s.publicRoute("/api/oem_app/user/check_auth_code", c -> {
            checkCode(m, c.get("mobile") != null ? c.get("mobile") : c.require("email"), c.require("authCode"));
            return true;
        });
        s.publicRoute("/api/oem_app/user/register", c -> register(m, c.require("mobile"), c.require("authCode"), c.require("password")));
        s.publicRoute("/api/oem_app/user/register_email", c -> register(m, c.require("email"), c.require("code"), c.require("password")));
        s.publicRoute("/api/v1/auth/user/modify_user_info", c -> resetPassword(m, c.require("mobile"), c.require("authCode"), c.require("password")));
        s.publicRoute("/api/oem_app/user/email/change_password", c -> resetPassword(m, c.require("email"), c.require("code"), c.require("newPassword")));
        s.publicRoute("/api/v1/auth/token/refresh", c -> {
            String name = m.tokens.get(c.require("accessToken"));
            if (name == null) {
                throw new Failure(ErrorType.TOKEN_INVALID);
            }
            return signInAs(m, name);
        });
        s.route("/api/v1/auth/user/get_user_info", c -> user(c.account));
        s.route("/api/v1/auth/user/modify_user", c -> {
            if (c.get("nickName") != null) {
                c.account.nickName = c.get("nickName");
            }
            if (c.get("icon") != null) {
                c.account.icon = c.get("icon");
            }
            return user(c.account);
        });
        s.route("/api/user/delete", c -> {
            m.accounts.remove(c.account.name);
            m.tokens.values().removeIf(c.account.name::equals);
            return "ok";
        });
        s.route("/api/system/key-value/delete", c -> {
            m.deletedData.put(c.account.name, c.require("pid"));
            return "ok";
        });
        s.route("/api/v1/oss/get_oss_token", c -> {
            String keyId = "key-" + m.nextId(), secret = Long.toHexString(new java.util.Random().nextLong());
            String token = "sts-" + m.nextId();
            m.storageTokens.put(token, new String[]{keyId, secret});
            CloudServer.Bare answer = new CloudServer.Bare();
            answer.putAll(map("statusCode", 200, "msg", "", "endpoint", s.baseUrl().replaceAll("/$", ""), "bucketName", "avatars",
                    "credentials", map("AccessKeyId", keyId, "AccessKeySecret", secret, "SecurityToken", token, "Expiration", "")));
            return answer;
        });
        s.route("/api/system/agreement/latest", c -> map("agreementVersion", "1", "confirmed", true));
        s.route("/api/system/agreement/confirm", c -> "ok");
        s.publicRoute("/api/app/common/app_upgrade/get_version", c -> m.appRelease);

        // houses and members
        CloudServer.Handler houseList = c -> {
            List<Object> list = new ArrayList<>();
            for (House house : m.housesOf(c.account.name)) {
                list.add(map("houseId", house.houseId, "name", house.name, "isMaster", house.owner.equals(c.account.name)));
            }
            return list;
        };
        s.route("/api/space/house/house-list", houseList);
        s.route("/api/v1/house/list", houseList);
        s.route("/api/oem_app/house/create", c -> {
            if (m.housesOf(c.account.name).size() >= MAX_HOUSES) {
                throw new Failure(HOUSE_LIMIT, "too many houses");
            }
            House house = m.addHouse(c.account.name, c.require("name"));
            for (String key : new String[]{"province", "city", "county", "cityCode"}) {
                house.place.put(key, c.get(key));
            }
            return map("houseId", house.houseId, "name", house.name, "isMaster", true);
        });
        s.route("/api/oem_app/house/init", c -> {
            house(m, c);
            return "ok";
        });
        s.route("/api/oem_app/house/get_house_info", c -> {
            House house = house(m, c);
            Map<String, Object> detail = map("name", house.name, "roomList", rooms(house), "userList", members(m, house));
            detail.putAll(house.place);
            return detail;
        });
        s.route("/api/oem_app/house/edit", c -> {
            house(m, c).name = c.require("name");
            return "ok";
        });
        s.route("/api/oem_app/house/delete", c -> {
            House house = house(m, c);
            if (house.owner.equals(c.account.name)) {
                m.houses.remove(house.houseId);
            } else {
                house.members.remove(c.account.name);
            }
            return "ok";
        });
        s.route("/api/oem_app/house/user/add", c -> {
            House house = house(m, c);
            String name = c.require("userName");
            if (!m.accounts.containsKey(name)) {
                throw new Failure(USER_NOT_FOUND, "no such user");
            }
            if (house.owner.equals(name) || house.members.contains(name)) {
                throw new Failure(ALREADY_MEMBER, "already a member");
            }
            house.members.add(name);
            if (c.get("nickName") != null) {
                house.nickNames.put(name, c.get("nickName"));
            }
            return "ok";
        });
        s.route("/api/oem_app/house/user/delete", c -> {
            house(m, c).members.remove(c.require("userName"));
            return "ok";
        });
        s.route("api/v1/house/get_house_users", c -> members(m, house(m, c)));
        s.route("/api/device/unique/list", c -> {
            House house = house(m, c);
            String phone = c.require("mac");
            return map("mac", house.remoteControls.computeIfAbsent(phone, p -> String.format("%012X", m.nextId())));
        });

        // rooms
        s.route("/api/space/room/house-room-list", c -> rooms(house(m, c)));
        s.route("/api/mesh-group/unique/group/edit", c -> {
            House house = house(m, c);
            if (c.get("type") != null) {
                String name = c.require("name");
                for (Map<String, Object> room : house.rooms.values()) {
                    if (name.equals(room.get("name"))) {
                        throw new Failure(ErrorType.HOUSEROOM_NAME_HAS_EXIST);
                    }
                }
                return roomView(house, house.addRoom(name));
            }
            Map<String, Object> room = room(house, c.require("mac"));
            copy(c.fields, room, "name", "groupAddr", "property");
            return "ok";
        });
        s.route("/api/v1/house/room/modify", c -> {
            for (House house : m.housesOf(c.account.name)) {
                Map<String, Object> room = house.rooms.get(Integer.valueOf(c.require("roomId")));
                if (room != null) {
                    room.put("name", c.require("roomName"));
                    return "ok";
                }
            }
            throw new Failure(400, "no such room");
        });

        // devices
        s.route("/api/device/equipment/edit", c -> {
            House house = house(m, c);
            if (c.get("id") == null) {
                // a new light registers with the token it was handed: the signed-in user's
                if (!c.account.name.equals(m.tokens.get(c.require("token")))) {
                    throw new Failure(400, "token not the user's");
                }
                Map<String, Object> device = new LinkedHashMap<>();
                copy(c.fields, device, "name", "groupAddr", "type", "roomId", "mac", "property");
                return house.putDevice(device);
            }
            Map<String, Object> device = house.devices.get(Long.valueOf(c.require("id")));
            if (device == null) {
                throw new Failure(400, "no such device");
            }
            copy(c.fields, device, "name", "groupAddr", "type", "roomId", "property");
            return "ok";
        });
        s.route("/api/oem_app/device/update", c -> {
            Map<String, Object> device = device(m, c);
            copy(c.fields, device, "name", "roomId");
            return "ok";
        });
        s.route("/api/oem_app/show/device/bind", c -> {
            House house = house(m, c);
            Map<String, Object> device = new LinkedHashMap<>();
            copy(c.fields, device, "deviceId", "roomId", "name", "nodeType", "isCommonDevice", "meshDevKey", "mac",
                    "meshAddress", "version", "protocolType");
            // a device carries the token it was handed; a BLE-mesh node its device key instead
            String token = c.get("meshDevKey") == null ? c.require("token") : c.get("token");
            if (token != null) {
                Map<String, Object> online = m.online.get(token);
                if (online == null) {
                    throw new Failure(DEVICE_NOT_ONLINE, "device not online");
                }
                device.putAll(online);
            }
            // its product: the one it reported online, or the one a mesh node's address was asked for
            Map<String, Object> product = m.products.get(String.valueOf(device.getOrDefault("productKey",
                    house.meshProductKeys.get(String.valueOf(c.get("meshAddress"))))));
            if (product != null) {
                device.put("type", product.get("type"));
                device.putIfAbsent("name", product.get("productName"));
            }
            return house.putDevice(device);
        });
        s.route("/api/oem_app/device/timer/time_zone/update", c -> {
            device(m, c).put("timeZone", c.require("timeZone"));
            return "ok";
        });
        s.route("/api/oem_app/ota/check_upgrade_list", c -> m.firmware.getOrDefault(device(m, c).get("deviceId"), new ArrayList<>()));
        s.route("/api/oem_app/device/delete", c -> {
            Object deviceId = device(m, c).get("deviceId");
            for (House house : m.housesOf(c.account.name)) {
                house.devices.values().removeIf(device -> deviceId.equals(device.get("deviceId")));
            }
            return "ok";
        });
        // An upgrade advances by upgradeStep at each progress query; when done, the offer is gone.
        s.route("/api/oem_app/ota/check_upgrade_progress", c -> {
            String deviceId = (String) device(m, c).get("deviceId");
            Map<String, Object> task = m.upgrades.get(deviceId);
            if (task == null) {
                throw new Failure(400, "no upgrade");
            }
            if ("updating".equals(task.get("taskStatus"))) {
                int step = Math.min(100, Integer.parseInt((String) task.get("otaStep")) + m.upgradeStep);
                task.put("otaStep", String.valueOf(step));
                if (step == 100) {
                    task.put("taskStatus", "success");
                    m.firmware.getOrDefault(deviceId, new ArrayList<>()).removeIf(v -> task.get("firmwareType").equals(v.get("firmwareType")));
                }
            }
            Map<String, Object> status = new LinkedHashMap<>(task);
            status.put("deviceId", deviceId);
            return status;
        });
        s.route("/api/oem_app/ota/confirm", c -> {
            String deviceId;
            try {
                deviceId = new JSONObject(c.require("json")).getJSONObject("data").getString("deviceId");
            } catch (JSONException e) {
                throw new Failure(400, "bad json");
            }
            String firmwareType = c.require("firmwareType");
            boolean offered = false;
            for (Map<String, Object> version : m.firmware.getOrDefault(deviceId, new ArrayList<>())) {
                offered |= firmwareType.equals(version.get("firmwareType"));
            }
            if (!offered) {
                throw new Failure(400, "no upgrade offered");
            }
            m.upgrades.put(deviceId, map("firmwareType", firmwareType, "taskStatus", "updating", "otaStep", "0"));
            return "ok";
        });

        // mesh onboarding: keys and addresses per house
        s.route("/api/oem_app/house/query_ble_mesh_params", c -> {
            House house = house(m, c);
            if (house.meshKeys.isEmpty()) {
                house.meshKeys.put("netKey", String.format("%032X", m.nextId()));
                house.meshKeys.put("appKey", String.format("%032X", m.nextId()));
            }
            return house.meshKeys;
        });
        s.route("/api/oem_app/ble_mesh_device/apply_unicast_address", c -> {
            House house = house(m, c);
            String productKey = c.require("productKey");
            int elements = 1;
            for (Map<String, Object> product : m.meshProducts.values()) {
                if (productKey.equals(product.get("productKey"))) {
                    elements = (Integer) product.get("elementCount");
                }
            }
            synchronized (house) {
                int address = house.nextMeshAddress;
                house.nextMeshAddress += elements;
                house.meshProductKeys.put(String.valueOf(address), productKey);
                return map("primaryAddress", address, "addressCount", elements);
            }
        });
        // a device's UUID carries its product id at hex digits 8-16
        s.route("/api/oem_app/ble_mesh_device/query_provision_params", c -> {
            String uuid = c.require("uuid");
            Map<String, Object> product = uuid.length() < 16 ? null : m.meshProducts.get(uuid.substring(8, 16));
            if (product == null) {
                throw new Failure(400, "unknown product");
            }
            return map("productId", uuid.substring(8, 16), "authKey", "", "productKey", product.get("productKey"),
                    "elementCount", product.get("elementCount"), "nodeType", product.get("nodeType"), "meshModels", new ArrayList<>());
        });
        s.route("/api/oem_app/ble_mesh_communication/report", c -> map("houseId", c.require("houseId"), "userId", String.valueOf(c.account.id),
                "userUnicastAddress", Integer.valueOf(c.require("userUnicastAddress")), "ivIndex", Integer.valueOf(c.require("ivIndex")),
                "sequenceNumber", Integer.valueOf(c.require("sequenceNumber"))));
        s.route("/api/oem_app/ble_mesh_product/by_uuid_product_ids", c -> {
            List<Object> pictures = new ArrayList<>();
            for (String id : c.require("uuidProductIds").split(",")) {
                Map<String, Object> product = m.meshProducts.get(id);
                if (product != null) {
                    pictures.add(map("uuidProductId", id, "productPic", product.get("productPic"), "productName", product.get("productName")));
                }
            }
            return pictures;
        });
        s.route("api/oem_app/product/template/network/list", c -> new ArrayList<>());
        s.publicRoute("/api/oem_app/product/template/app_panel_ui", c -> {
            c.require("os");
            return m.productUis.get(c.require("productKey"));
        });
        s.route("api/oem_app/product/template/network/list", c -> m.guides.getOrDefault(Integer.valueOf(c.require("templateId")), new ArrayList<>()));
    }

    private static Object login(CloudModel m, Call c, String name) throws Failure {
        Account account = m.accounts.get(name);
        if (account == null) {
            throw new Failure(name.contains("@") ? ErrorType.EMAIL_ACCOUNT_NOT_REGISTER : ErrorType.NO_REGISTER);
        }
        if (c.get("password") != null) {
            if (!c.get("password").equals(account.password)) {
                throw new Failure(ErrorType.PASSWORD_ERROR);
            }
        } else {
            checkCode(m, name, c.require("authCode"));
        }
        return signInAs(m, name);
    }

    /** The ArgAuthorization of a new session; an unknown name (a third-party sign-in) gets an account. */
    private static Object signInAs(CloudModel m, String name) {
        if (!m.accounts.containsKey(name)) {
            m.addAccount(name, null);
        }
        return map("accessToken", m.signIn(name), "userName", name);
    }

    /** Sends a code: to an existing account (mustExist) or to a new one. */
    private static Object sendCode(CloudModel m, String name, boolean mustExist) throws Failure {
        if (mustExist && !m.accounts.containsKey(name)) {
            throw new Failure(name.contains("@") ? ErrorType.EMAIL_ACCOUNT_NOT_REGISTER : ErrorType.NO_REGISTER);
        }
        if (!mustExist && m.accounts.containsKey(name)) {
            throw new Failure(name.contains("@") ? ErrorType.REGISTED : ErrorType.MOBILE_REGISTED);
        }
        m.newCode(name);
        return true;
    }

    private static void checkCode(CloudModel m, String name, String code) throws Failure {
        if (!code.equals(m.codes.get(name))) {
            throw new Failure(ErrorType.AUTH_CODE_ERROR);
        }
    }

    private static Object register(CloudModel m, String name, String code, String password) throws Failure {
        if (m.accounts.containsKey(name)) {
            throw new Failure(name.contains("@") ? ErrorType.REGISTED : ErrorType.MOBILE_REGISTED);
        }
        checkCode(m, name, code);
        m.codes.remove(name);
        m.addAccount(name, password);
        return "ok";
    }

    private static Object resetPassword(CloudModel m, String name, String code, String password) throws Failure {
        Account account = m.accounts.get(name);
        if (account == null) {
            throw new Failure(ErrorType.NO_REGISTER);
        }
        checkCode(m, name, code);
        m.codes.remove(name);
        account.password = password;
        return "ok";
    }

    private static Object user(Account account) {
        boolean email = account.name.contains("@");
        return map("id", account.id, "nickName", account.nickName, "icon", account.icon, "accountName", account.name,
                "email", email ? account.name : "", "phone", email ? "" : account.name);
    }

    /** The house named by houseId, if the caller owns it or is a member. */
    private static House house(CloudModel m, Call c) throws Failure {
        House house = m.houses.get(c.require("houseId"));
        if (house == null || !m.housesOf(c.account.name).contains(house)) {
            throw new Failure(400, "no such house");
        }
        return house;
    }

    /** The device named by deviceId in one of the caller's houses. */
    private static Map<String, Object> device(CloudModel m, Call c) throws Failure {
        String deviceId = c.require("deviceId");
        for (House house : m.housesOf(c.account.name)) {
            for (Map<String, Object> device : house.devices.values()) {
                if (deviceId.equals(device.get("deviceId"))) {
                    return device;
                }
            }
        }
        throw new Failure(400, "no such device");
    }

    /** A room by its id or its group address. */
    private static Map<String, Object> room(House house, String idOrGroup) throws Failure {
        for (Map<String, Object> room : house.rooms.values()) {
            if (idOrGroup.equals(String.valueOf(room.get("id"))) || idOrGroup.equals(String.valueOf(room.get("groupAddr")))) {
                return room;
            }
        }
        throw new Failure(400, "no such room");
    }

    private static List<Object> rooms(House house) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> room : house.rooms.values()) {
            list.add(roomView(house, room));
        }
        return list;
    }

    /** A room with its devices (userDeviceVoList). */
    private static Map<String, Object> roomView(House house, Map<String, Object> room) {
        Map<String, Object> view = new LinkedHashMap<>(room);
        List<Object> devices = new ArrayList<>();
        for (Map<String, Object> device : house.devices.values()) {
            if (String.valueOf(room.get("id")).equals(String.valueOf(device.get("roomId")))) {
                devices.add(device);
            }
        }
        view.put("userDeviceVoList", devices);
        return view;
    }

    private static List<Object> members(CloudModel m, House house) {
        List<Object> list = new ArrayList<>();
        List<String> names = new ArrayList<>();
        names.add(house.owner);
        names.addAll(house.members);
        for (String name : names) {
            Account account = m.accounts.get(name);
            if (account != null) {
                boolean email = name.contains("@");
                list.add(map("username", name, "nickName", house.nickNames.getOrDefault(name, account.nickName), "icon", account.icon,
                        "type", name.equals(house.owner) ? 0 : 1,
                        "mobile", email ? "" : name, "email", email ? name : ""));
            }
        }
        return list;
    }

    /** Copies the given fields the request holds (as text) into a stored record. */
    private static void copy(Map<String, String> fields, Map<String, Object> record, String... names) {
        for (String name : names) {
            if (fields.containsKey(name)) {
                record.put(name, fields.get(name));
            }
        }
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
