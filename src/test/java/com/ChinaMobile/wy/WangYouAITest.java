/*
 * Exercises WangYouAI on hand-built JSON. Small helpers write recognition boxes, whole service
 * answers and OCR answers as text and parse them, then each test feeds them to one entry point and
 * compares the reply. Slot tests flatten a reply into a "platetype:name" string so that a whole
 * layout is checked in one assertion.
 */
package com.ChinaMobile.wy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ChinaMobile.wy.Cabinet.Results;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.List;
import org.junit.jupiter.api.Test;

public class WangYouAITest {

    private final WangYouAI wy = new WangYouAI();

    /**
     * Every box gets score 0.9, and the name is spliced in unescaped, so names must not contain
     * quotes or backslashes.
     */
    private static String box(String name, int left, int top, int width, int height) {
        return "{\"name\":\"" + name + "\",\"score\":0.9,\"location\":{\"left\":" + left + ",\"top\":" + top
                + ",\"width\":" + width + ",\"height\":" + height + "}}";
    }

    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    private static JsonObject answer(String... boxes) {
        return json("{\"log_id\":1,\"results\":[" + String.join(",", boxes) + "]}");
    }

    /**
     * Lines go in unescaped; only the first has no leading comma, giving
     * {"words_result":[{"words":"a"},{"words":"b"}]} for two lines.
     */
    private static JsonObject ocr(String... lines) {
        StringBuilder sb = new StringBuilder("{\"words_result\":[");
        for (int i = 0; i < lines.length; i++) {
            sb.append(i > 0 ? "," : "").append("{\"words\":\"").append(lines[i]).append("\"}");
        }
        return json(sb.append("]}").toString());
    }

    // "platetype:name" of every result, joined by spaces
    private static String slots(JsonObject answer) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : answer.getAsJsonArray("results")) {
            JsonObject r = e.getAsJsonObject();
            sb.append(sb.length() > 0 ? " " : "").append(r.get("platetype").getAsString()).append(':')
                    .append(r.get("name").getAsString());
        }
        return sb.toString();
    }

    /**
     * areaFilter takes typed results, so the answer is mapped to Cabinet with Gson and its list
     * taken out.
     */
    private static List<Results> boxes(String... boxes) {
        return new Gson().fromJson(answer(boxes), Cabinet.class).getResults();
    }

    @Test
    public void cabinetRecognitionPassesResultsOrReportsTheError() {
        JsonObject ok = wy.Cabinet_Recognition(answer(box("ZTE_FAN", 1, 2, 3, 4)));
        assertEquals("0", ok.get("retcode").getAsString());
        assertEquals("", ok.get("msg").getAsString());
        assertEquals("ZTE_FAN", ok.getAsJsonArray("results").get(0).getAsJsonObject().get("name").getAsString());

        // The numeric error_code 216 comes back as the string "216" in retcode, and error_msg
        // becomes msg.
        JsonObject error = wy.Cabinet_Recognition(json("{\"error_code\":216,\"error_msg\":\"image error\"}"));
        assertEquals("216", error.get("retcode").getAsString());
        assertEquals("image error", error.get("msg").getAsString());
    }

    @Test
    public void cabinetRecognitionFirstRenamesTheFirstResult() {
        // Only the first box counts: "ZTE_RRU_B3_NULL" loses its "ZTE_" prefix and its
        // underscores, giving "RRUB3NULL", and X_BBU is ignored.
        JsonObject first = wy.Cabinet_Recognition_First(answer(box("ZTE_RRU_B3_NULL", 0, 0, 5, 5), box("X_BBU", 0, 0, 1, 1)));
        assertEquals("0", first.get("retcode").getAsString());
        assertEquals("RRUB3NULL", first.getAsJsonObject("results").get("name").getAsString());
        // an error answer carries no results array
        assertEquals(json("{\"retcode\":\"216\",\"msg\":\"image error\"}"),
                wy.Cabinet_Recognition_First(json("{\"error_code\":216,\"error_msg\":\"image error\"}")));
    }

    @Test
    public void lableOcrReadsTheExampleLabel() {
        // Everything after "SN: " becomes serNum, spaces included, and the trailing "BBU5900" is
        // reported as the product name.
        JsonObject label = wy.LableOCR(ocr(" SN: 2102311VBKNOL1009578 Y WD2K0BBU5900"));
        assertEquals("BBU5900", label.get("productName").getAsString());
        assertEquals("2102311VBKNOL1009578 Y WD2K0BBU5900", label.get("serNum").getAsString());
    }

    @Test
    public void lableOcrCutsCodesAndSerialsAndReportsKeywordNames() {
        // ZXRAN V9200 is reported as "ZTE_5G", and the S/N line "R6219385730R6 MADE IN CHINA"
        // yields only "219385730", with the R6 pair and the trailing words cut off.
        assertEquals(json("{\"productName\":\"ZTE_5G\",\"prodCode\":\"130045762314\",\"serNum\":\"219385730\"}"),
                wy.LableOCR(ocr("ZXRAN V9200", "P/N: 130045762314", "(S/N):R6219385730R6 MADE IN CHINA")));
        assertEquals(json("{\"productName\":\"FSMF 472181A\",\"prodCode\":\"\",\"serNum\":\"L1161234567\"}"),
                wy.LableOCR(ocr("FSMF 472181A", "SN: L1161234567")));
        assertEquals(json("{\"productName\":\"\",\"prodCode\":\"\",\"serNum\":\"\"}"),
                wy.LableOCR(ocr("SN: 123", "nothing known")));
    }

    @Test
    public void areaFilterDropsOverlapsAndOtherMakers() {
        // B (top 10 to 90) lies wholly inside A and is dropped. C starts at x 100, where A ends,
        // so it only touches A and stays. HUAWEI_D lacks the ZTE maker and is dropped, leaving A
        // then C.
        List<Results> kept = wy.areaFilter(boxes(box("ZTE_A", 0, 0, 100, 100), box("ZTE_B", 0, 10, 100, 80),
                box("ZTE_C", 100, 0, 100, 100), box("HUAWEI_D", 0, 0, 100, 100)), "ZTE", 0.75);
        assertEquals(2, kept.size());
        assertEquals("ZTE_C", kept.get(1).getName());
        // a box overhanging the kept one's bottom, or reaching far below it, overlaps it only in part
        assertEquals(2, wy.areaFilter(boxes(box("ZTE_A", 0, 0, 100, 100), box("ZTE_B", 5, 10, 10, 100)), "ZTE", 0.75).size());
        // Here B spans y 90 to 590 and shares only A's last 10 rows, an area of 1000 against A's
        // 10000; both boxes are kept.
        assertEquals(2, wy.areaFilter(boxes(box("ZTE_A", 0, 0, 100, 100), box("ZTE_B", 0, 90, 100, 500)), "ZTE", 0.75).size());
    }

    @Test
    public void readJsonReadsAResourceOrGivesEmpty() {
        // slotNumber.json must be a classpath resource whose text starts with an "equipment" key,
        // and an absent file yields "" rather than an exception.
        assertTrue(wy.readJson("slotNumber.json").startsWith("{\"equipment\""));
        assertEquals("", wy.readJson("missing.json"));
    }

    @Test
    public void slotNumberHuawei() {
        // The FAN box takes no slot. The expected layout puts UMPT at (10,0) in slot 0, NULL below
        // it in slot 1 and UBBP at (120,0) in slot 4, with "HUAWEI_BBU_CAOWEI_" stripped from each
        // name; unfilled slots 0 to 7 show an empty name.
        JsonObject answer = answer(box("HUAWEI_BBU_FAN", 230, 0, 20, 400),
                box("HUAWEI_BBU_CAOWEI_UMPT", 10, 0, 100, 100), box("HUAWEI_BBU_CAOWEI_NULL", 10, 100, 100, 100),
                box("HUAWEI_BBU_CAOWEI_UBBP", 120, 0, 100, 100));
        assertEquals("0:UMPT 1:NULL 2: 3: 4:UBBP 5: 6: 7:", slots(wy.SlotNumber("HUAWEI", answer)));
    }

    @Test
    public void slotNumberNokia() {
        // FBBC at top 300 goes to slot 0 and FBBA at top 0 goes to slot 1, while FSIH is listed
        // last with its own name as its slot number.
        JsonObject answer = answer(box("NOKIA_FSIH", 0, 200, 100, 100), box("NOKIA_FBBA", 0, 0, 100, 100),
                box("NOKIA_FBBC", 0, 300, 100, 100));
        assertEquals("0:FBBC 1:FBBA FSIH:FSIH", slots(wy.SlotNumber("NOKIA", answer)));
    }

    @Test
    public void slotNumberZteB8200() {
        // Same maker key as the next test, but here a fan box 160 high and four boards give an
        // eleven-slot listing, 1 to 11.
        JsonObject answer = answer(box("ZTE_FAN", 330, 0, 50, 160), box("ZTE_CAOWEI_CC", 110, 110, 100, 50),
                box("ZTE_CAOWEI_NULL", 110, 30, 100, 50), box("ZTE_CAOWEI_BPL", 220, 110, 100, 50),
                box("ZTE_CAOWEI_SA", 0, 70, 100, 70));
        assertEquals("1:CC 2: 3:NULL 4: 5:BPL 6: 7: 8: 9: 10:SA 11:", slots(wy.SlotNumber("ZTE", answer)));
    }

    @Test
    public void slotNumberZteB8300() {
        StringBuilder boxes = new StringBuilder(box("ZTE_FAN", 330, 0, 50, 240));
        for (int i = 0; i < 6; i++) {
            // Tops run from 200 down to 0 as i grows. The expected listing maps BPL0 (top 200) to
            // slot 7 and BPL5 (top 0) to slot 12, with the CC boxes in slots 1 to 6.
            boxes.append(',').append(box("ZTE_CAOWEI_CC", 110, 200 - 40 * i, 100, 40));
            boxes.append(',').append(box("ZTE_CAOWEI_BPL" + i, 220, 200 - 40 * i, 100, 40));
        }
        // With a fan 240 high the listing has sixteen slots, and SA, SE, PM1 and PM2 at tops 160,
        // 80, 40 and 0 take slots 13 to 16.
        JsonObject answer = answer(boxes.toString(), box("ZTE_CAOWEI_SA", 0, 160, 100, 80),
                box("ZTE_CAOWEI_SE", 0, 80, 100, 80), box("ZTE_CAOWEI_PM1", 0, 40, 100, 40),
                box("ZTE_CAOWEI_PM2", 0, 0, 100, 40));
        assertEquals("1:CC 2:CC 3:CC 4:CC 5:CC 6:CC 7:BPL0 8:BPL1 9:BPL2 10:BPL3 11:BPL4 12:BPL5 13:SA 14:SE 15:PM1 16:PM2",
                slots(wy.SlotNumber("ZTE", answer)));
    }

    @Test
    public void slotNumberZte5G() {
        JsonObject answer = answer(box("ZTE_BBU_FAN", 330, 0, 50, 160),
                box("ZTE_BBU_CAOWEI_VBPc5", 110, 110, 100, 50), box("ZTE_BBU_CAOWEI_NULL", 220, 110, 100, 50));
        assertEquals("1:VBPc5 2: 3: 4: 5:NULL 6: 7: 8:", slots(wy.SlotNumber("ZTE_5G", answer)));
    }

    @Test
    public void slotNumberReturnsAnErrorAnswerUnchanged() {
        JsonObject error = json("{\"error_code\":216,\"error_msg\":\"image error\"}");
        // assertSame requires the very object passed in, not a copy of it.
        assertSame(error, wy.SlotNumber("ZTE", error));
    }

    @Test
    public void expansionSlotNumberReportsNewlyFilledSlots() {
        JsonObject front = answer(box("NOKIA_FSIH", 0, 200, 100, 100), box("NOKIA_FBBA", 0, 0, 100, 100));
        // Slot 0 is empty before and holds FBBC after, so only it is reported. Slot 1 changing
        // from FBBA to NULL is not reported, and neither is the unchanged FSIH.
        JsonObject after = answer(box("NOKIA_FSIH", 0, 200, 100, 100), box("NOKIA_NULL", 0, 0, 100, 100),
                box("NOKIA_FBBC", 0, 300, 100, 100));
        assertEquals("0:FBBC", slots(wy.expansionSlotNumber("NOKIA", front, after)));
        // a failed recognition on either side comes back as it was given
        JsonObject error = json("{\"error_code\":216,\"error_msg\":\"image error\"}");
        assertSame(error, wy.expansionSlotNumber("NOKIA", error, after));
        assertSame(error, wy.expansionSlotNumber("NOKIA", front, error));
    }
}
