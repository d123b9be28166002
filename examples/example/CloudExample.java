/*
 * Drives the client from the command line: the first argument is stored with
 * ServerConstant.setToken before any request is made, and each further argument is parsed as an
 * equipment id. It then calls the label, alarm and user helpers in turn and prints each response
 * as JSON through print. Finally it subscribes to real-time data for all the ids and keeps the
 * process alive for a minute so the callbacks can print what arrives.
 */
package example;

import com.fasterxml.jackson.databind.ObjectMapper;

import core.constant.ServerConstant;
import core.model.param.PageParam;

import java.util.ArrayList;
import java.util.List;

import modular.cloud.v1EquipAlarmApi.EquipAlarmHelper;
import modular.cloud.v1EquipAlarmApi.Param.EquipAlarmParam;
import modular.cloud.v1EquipLabelApi.EquipLabelApiHelper;
import modular.cloud.v1EquipLabelApi.Param.EquipLabelParam;
import modular.cloud.v1NowDataApi.Entity.NowDataSocketResult;
import modular.cloud.v1NowDataApi.NowDataApiHelper;
import modular.cloud.v1NowDataApi.NowDataApiService;
import modular.cloud.v1NowDataApi.Param.NowDataSocketMessage;
import modular.cloud.v1UserApi.Param.SysUserParam;
import modular.cloud.v1UserApi.UserApiHelper;

/**
 * An example of the library: CloudExample TOKEN EQUIPMENT_ID... Adds a label and lists the labels,
 * prints a page of the first equipment's alarm settings and the users named admin, then prints
 * the real-time data of the equipment for a minute.
 */
public class CloudExample {

    /**
     * One mapper serves every print call; a configured ObjectMapper can be reused across calls.
     */
    private static final ObjectMapper objectMapper = new ObjectMapper();

    public static void main(String[] args) throws Exception {
        // At least one argument is required; with none, args[0] throws
        // ArrayIndexOutOfBoundsException before anything is sent.
        ServerConstant.setToken(args[0]);
        List<Long> equipmentIds = new ArrayList<>();
        for (int i = 1; i < args.length; i++) {
            // A non-numeric id makes Long.valueOf throw NumberFormatException, ending the run
            // before any request.
            equipmentIds.add(Long.valueOf(args[i]));
        }

        EquipLabelParam label = new EquipLabelParam();
        label.setName("Example label");
        print("added label", EquipLabelApiHelper.add(label));
        // A fresh EquipLabelParam has every field null, so it names no filter.
        print("labels", EquipLabelApiHelper.list(new EquipLabelParam()));

        PageParam pageParam = new PageParam();
        pageParam.setPageNo(1);
        pageParam.setPageSize(10);
        EquipAlarmParam alarm = new EquipAlarmParam();
        // This needs at least one id after the token; with only a token, get(0) throws
        // IndexOutOfBoundsException.
        alarm.setEquipmentId(equipmentIds.get(0));
        print("alarm settings of equipment " + equipmentIds.get(0), EquipAlarmHelper.page(pageParam, alarm));

        SysUserParam user = new SysUserParam();
        user.setName("admin");
        print("users named admin", UserApiHelper.selector(user));

        NowDataSocketMessage message = new NowDataSocketMessage();
        message.setEquipmentIds(equipmentIds);
        // Pushes arrive split by kind, readings through deviceData and alarms through alarmData,
        // and both are printed the same way.
        NowDataApiHelper.requestNowData(message, new NowDataApiService() {
            @Override
            public void deviceData(NowDataSocketResult result) {
                print("device data", result);
            }

            @Override
            public void alarmData(NowDataSocketResult result) {
                print("alarm data", result);
            }
        });
        // The sleep is what keeps main from reaching System.exit, so the minute is the whole
        // listening window.
        Thread.sleep(60_000);
        // The helper's timer thread would keep the process alive.
        System.exit(0);
    }

    /**
     * Jackson serializes the value so nested results show their fields; a serialization failure
     * prints a stack trace instead of ending the run.
     */
    private static void print(String what, Object value) {
        try {
            System.out.println(what + ": " + objectMapper.writeValueAsString(value));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
