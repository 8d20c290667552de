/*
 * Converts JSON replies from an image-recognition service and an OCR service into this program's
 * reply shape, binding them with Gson to Cabinet, Cabinet_First, PlateRecognition and Solt.
 * Cabinet_Recognition turns the service's error fields into retcode and msg, and SlotNumber runs
 * it first. SlotNumber then drops overlapping boxes with areaFilter, loads slot templates through
 * readJson, and places each detected box into a template slot by its position. expansionSlotNumber
 * runs SlotNumber on a before image and an after image and lists the slots whose names changed.
 * LableOCR matches OCR text lines against regex keywords from a classpath template to pull out a
 * product name, product code and serial number.
 */
package com.ChinaMobile.wy;

import com.ChinaMobile.wy.Cabinet.Results;
import com.ChinaMobile.wy.OCR.Words_result;
import com.ChinaMobile.wy.Solt.Panel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Has no fields, so every method works only on its arguments and on classpath resources, and
 * nothing carries over from one call to the next.
 */
public class WangYouAI {

	/**
	 * Binds the reply to Cabinet, then builds a new Cabinet whose retcode is "0" with an empty msg
	 * when error_code is absent, or the error_code and error_msg otherwise. Results pass through
	 * unchanged in both cases. Gson ignores JSON keys that Cabinet does not declare, so the
	 * returned object holds only the fields Cabinet maps.
	 */
	public JsonObject Cabinet_Recognition(JsonObject jsonObject) {
		Gson gson = new GsonBuilder().create();

		Cabinet cabinet = gson.fromJson(jsonObject.toString(), Cabinet.class);

		Cabinet newCabinet = new Cabinet();

		// Only a missing error_code counts as success. A present error_code of any value, even
		// "0", takes the else branch and is copied as it is.
		if (cabinet.getError_code() == null) {
			newCabinet.setRetcode("0");
			newCabinet.setMsg("");
			newCabinet.setResults(cabinet.getResults());
		} else {
			newCabinet.setRetcode(cabinet.getError_code());
			newCabinet.setMsg(cabinet.getError_msg());
			newCabinet.setResults(cabinet.getResults());
		}
		// Serialising to a string and parsing it again yields a JsonObject for callers. Gson
		// leaves out null fields by default, so a null results list produces no "results" key.
		return new JsonParser().parse(gson.toJson(newCabinet)).getAsJsonObject();
	}

	/**
	 * Applies the same retcode and msg rules as Cabinet_Recognition, but keeps only the first
	 * result and rewrites its name. Underscore-separated parts are skipped until one contains
	 * "RRU" or "BBU". From then on, every part except exactly "NSN" is joined with no separator.
	 * For example, "A_RRU_B3_NULL" splits into [A, RRU, B3, NULL], and the result is "RRUB3NULL".
	 */
	public JsonObject Cabinet_Recognition_First(JsonObject jsonObject) {
		Gson gson = new GsonBuilder().create();

		Cabinet cabinet = gson.fromJson(jsonObject.toString(), Cabinet.class);

		Cabinet newCabinet = new Cabinet();
		Cabinet_First newCabinet_First = new Cabinet_First();

		if (cabinet.getError_code() == null) {
			newCabinet.setRetcode("0");
			newCabinet.setMsg("");
			newCabinet.setResults(cabinet.getResults());
		} else {
			newCabinet.setRetcode(cabinet.getError_code());
			newCabinet.setMsg(cabinet.getError_msg());
			newCabinet.setResults(cabinet.getResults());
		}
		// retcode and msg are copied whether or not any results exist.
		newCabinet_First.setRetcode(newCabinet.getRetcode());
		newCabinet_First.setMsg(newCabinet.getMsg());

		// With null or empty results, Cabinet_First gets no results object, so only retcode and
		// msg appear in the output.
		if (newCabinet.getResults() != null && newCabinet.getResults().size() > 0) {
			newCabinet_First.setResults(newCabinet.getResults().get(0));

			String[] array = newCabinet_First.getResults().getName().split("_");
			// flag is never reset, so every part after the first RRU or BBU part is kept. If no
			// part contains either, the name becomes an empty string.
			boolean flag = false;
			String name = "";

			//   "name": "ZTE_RRU_B3_NULL"
			for (int i = 0; i < array.length; i++) {
				if (array[i].indexOf("RRU") > -1 || array[i].indexOf("BBU") > -1) {
					flag = true;
				}
				if (flag) {
					if (!array[i].equals("NSN")) {
						name = name + array[i];
					}
				}

			}
			newCabinet_First.getResults().setName(name);
		}
		return new JsonParser().parse(gson.toJson(newCabinet_First)).getAsJsonObject();
	}


	/**
	 * Reads the "equipment" array from panelTypeFile.json. Each entry carries a product-name
	 * keyword regex, a product-code regex and a serial regex. The first pass picks the first
	 * template entry whose keyword matches any OCR line. The second pass scans every OCR line
	 * against that entry and fills the product name, code and serial. Each later match overwrites
	 * an earlier one, so the last matching line wins. Fields with no match stay as empty strings.
	 */
	public JsonObject LableOCR(JsonObject jsonObject) {

        InputStream in = WangYouAI.class.getClassLoader().getResourceAsStream("panelTypeFile.json");
		String input = "";
		String line = "";
		// Lines are joined with a trailing "\n" each. input is assigned only after the whole
		// stream is read, so a read error leaves it empty.
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, "utf-8"))) {
			StringBuffer sb = new StringBuffer();
			while ((line = reader.readLine()) != null) {
				sb.append(line).append("\n");
			}
			input = sb.toString();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		JsonObject panelJson = new JsonParser().parse(input).getAsJsonObject();
		JsonArray panelJsonArray = null;
		if (panelJson != null) {
			panelJsonArray = panelJson.getAsJsonArray("equipment");
		}
		Gson gson = new GsonBuilder().create();
		// The OCR reply is expected to hold its text lines in a "words_result" array, each bound
		// to Words_result for its words string.
		JsonArray ocrJsonArray = jsonObject.getAsJsonArray("words_result");
		PlateRecognition newEquipment = new PlateRecognition();
		newEquipment.setProductName("");
		newEquipment.setProdCode("");
		newEquipment.setSerNum("");
		String productNameStr = null;
		String prodCodeStr = null;
		String serNumStr = null;
		PlateRecognition equipment = new PlateRecognition();
		// Set to 1 by the first pass when a template matches; the second pass runs only then.
		Integer flag = 0;

		// The loop stops at the first matching template, leaving equipment and the three regex
		// strings pointing at it. If none matches, flag stays 0 and the empty result is returned.
		for (JsonElement panelJE : panelJsonArray) {
			equipment = new Gson().fromJson(panelJE, new TypeToken<PlateRecognition>() {
			}.getType());
			productNameStr = equipment.getProductNameKeyword();
			prodCodeStr = equipment.getProdCode();
			serNumStr = equipment.getSerNum();

			for (JsonElement ocrJE : ocrJsonArray) {
				Words_result words_result = new Gson().fromJson(ocrJE, new TypeToken<Words_result>() {
				}.getType());

				String wordStr = words_result.getWords();
				// Pattern.matches must match the whole line, so a keyword only hits text inside a
				// line when the regex itself allows surrounding characters. Both pattern and line
				// are upper-cased before matching, and a template with an empty productName is
				// skipped.
				if (!equipment.getProductName().equals("") && Pattern.matches(productNameStr.toUpperCase(), wordStr.toUpperCase().trim())) {
					flag = 1;
					break;
				}
			}
			if (flag == 1) {
				break;
			}
		}

		if (flag == 1) {
			flag = 0;
			for (JsonElement ocrJE : ocrJsonArray) {
				Words_result words_result = new Gson().fromJson(ocrJE, new TypeToken<Words_result>() {
				}.getType());

				String wordStr = words_result.getWords().trim();
				if (!equipment.getProductName().equals("") && Pattern.matches(productNameStr.toUpperCase(), wordStr.toUpperCase().trim())) {
					// When the template's productName is literally "productNameKeyword", the
					// matched OCR line is reported in its trimmed original case. Otherwise the
					// template's fixed productName is reported.
					if (equipment.getProductName().equals("productNameKeyword")) {
						newEquipment.setProductName(wordStr);
					} else {

						newEquipment.setProductName(equipment.getProductName());
					}
				}

				// Stripping the ".*(" and ").*" wrappers gives the bare key; for example
				// ".*(CODE:).*" becomes "CODE:". When both the line and the key contain ':' or a
				// parenthesis, the text after the last ':' and then after the last ')' is kept:
				// "Code: ab12" gives "AB12". wordStr is reassigned, so the serial check below sees
				// the shortened line.
				if (!equipment.getProdCode().equals("") && Pattern.matches(prodCodeStr.toUpperCase(), wordStr.toUpperCase())) {
					String prodCodeKey = prodCodeStr.replace(".*(", "").replace(").*", "");
					if ((wordStr.indexOf(':') > -1 || wordStr.indexOf(')') > -1 || wordStr.indexOf('(') > -1) && ((prodCodeKey.indexOf(':') > -1 || prodCodeKey.indexOf('(') > -1 || prodCodeKey.indexOf(')') > -1))) {
						if (prodCodeKey.lastIndexOf(':') > -1) {
							wordStr = wordStr.substring(wordStr.lastIndexOf(':') + 1).trim();
						}
						if (prodCodeKey.lastIndexOf(')') > -1) {
							wordStr = wordStr.substring(wordStr.lastIndexOf(')') + 1).trim();
						}
						newEquipment.setProdCode(wordStr.toUpperCase());

					} else {
						newEquipment.setProdCode(wordStr.toUpperCase());
					}
				}

				// Unlike the name and code checks, the serial regex is matched against the line in
				// its original case. On the inner path, the text after the first ')' and then
				// after the first ':' is kept; indexOf returns -1 when the character is absent, so
				// substring(0) keeps everything. Anything from "MADE" on is then cut: "S/N: 21ab
				// Made in X" gives "21AB".
				if (!equipment.getSerNum().equals("") && Pattern.matches(serNumStr, wordStr)) {
					String serNumKey = serNumStr.replace(".*(", "").replace(").*", "");
					if ((wordStr.indexOf(':') > -1 || wordStr.indexOf(')') > -1 || wordStr.indexOf('(') > -1)) {
						if ((serNumKey.indexOf(':') > -1 || serNumKey.indexOf('(') > -1 || serNumKey.indexOf(')') > -1)) {
							wordStr = wordStr.substring(wordStr.indexOf(')') + 1).trim();
							wordStr = wordStr.substring(wordStr.indexOf(':') + 1).trim();
							if (wordStr.toUpperCase().indexOf("MADE") > -1) {
								wordStr = wordStr.substring(0, wordStr.toUpperCase().indexOf("MADE")).trim();
							}
							newEquipment.setSerNum(wordStr.toUpperCase());

						} else {
							newEquipment.setSerNum(wordStr.trim().toUpperCase());
						}
					} else {
						newEquipment.setSerNum(wordStr.trim().toUpperCase());
					}

					// For this one template productName, every "R6" is removed from the trimmed,
					// upper-cased wordStr as it stands after the cuts above, replacing the serial
					// just set.
					if (equipment.getProductName().equals("ZTE_5G")) {
						newEquipment.setSerNum(wordStr.trim().toUpperCase().replace("R6", ""));
					}
				}

			}

		}
		// Always returns all three fields, each either filled or the empty string.
		return new JsonParser().parse(gson.toJson(newEquipment)).getAsJsonObject();
	}

	/**
	 * Keeps boxes whose name contains manufactor with "_5G" removed. A box is dropped when it
	 * overlaps an already kept box by more than ratio of that kept box's area. Input order decides
	 * which of two overlapping boxes survives, because earlier boxes are kept first. Only kept
	 * boxes whose name contains the full manufactor string are compared.
	 */
	public List<Results> areaFilter(List<Results> panleList, String manufactor, double ratio) {
		List<Results> panleList_new = new ArrayList<>();
		for (int i = 0; i < panleList.size(); i++) {
			Results panle1Results = panleList.get(i);
			if (panleList.get(i).getName().indexOf(manufactor.replace("_5G", "")) != -1) {
				Results.Location lat1 = panle1Results.getLocation();
				// The first qualifying box is always kept, since there is nothing to compare it
				// with.
				if (panleList_new.size() != 0) {
					int j = 0;
					int falgs = 0;
					for (j = 0; j < panleList_new.size(); j++) {
						Results panle1list_new = panleList_new.get(j);
						if (panle1list_new.getName().indexOf(manufactor) != -1) {
							Results.Location lat2 = panle1list_new.getLocation();
							double area = lat2.getHeight() * lat2.getWidth();//已框面积
							double tmp_area = 0;
							// Two boxes intersect when, on both axes, each one starts before the
							// other ends.
							if(lat1.getTop() < lat2.getTop()+lat2.getHeight() 
									&& lat1.getTop()+lat1.getHeight() > lat2.getTop()
									&& lat1.getLeft() < lat2.getLeft()+lat2.getWidth()
									&& lat1.getLeft()+lat1.getWidth() > lat2.getLeft()
									){
								// Each case below computes the intersection area for one relative
								// position, and a later matching case overwrites an earlier one.
								// For example, kept box top 0, left 0, 100x100 (area 10000) and
								// new box top 50, left 50, 100x100 match only the bottom-right
								// case: 50*50 = 2500. Then 2500/10000 = 0.25 is below 0.75, so the
								// box is kept. A layout that matches no case leaves tmp_area at 0.
								if(lat1.getTop()< lat2.getTop() && lat1.getLeft() < lat2.getLeft() && lat1.getLeft()+lat1.getWidth() < lat2.getLeft()+lat2.getWidth()){
									tmp_area = (lat1.getTop()+lat1.getHeight()-lat2.getTop())*(lat1.getLeft()+lat1.getWidth()-lat2.getLeft());
								}
								if(lat1.getTop()< lat2.getTop() && lat1.getLeft() > lat2.getLeft() && lat1.getLeft()+lat1.getWidth() < lat2.getLeft()+lat2.getWidth()){
									tmp_area = (lat1.getTop()+lat1.getHeight()-lat2.getTop())*(lat1.getWidth());
								}
								if(lat1.getTop()< lat2.getTop() && lat1.getLeft() > lat2.getLeft() && lat1.getLeft()+lat1.getWidth() > lat2.getLeft()+lat2.getWidth()){
									tmp_area = (lat1.getTop()+lat1.getHeight()-lat2.getTop())*(lat2.getLeft()+lat2.getWidth()-lat1.getLeft());
								}
								if(lat1.getTop()< lat2.getTop() && lat1.getLeft() < lat2.getLeft() && lat1.getLeft()+lat1.getWidth() > lat2.getLeft()+lat2.getWidth()){
									tmp_area = (lat1.getTop()+lat1.getHeight()-lat2.getTop())*(lat2.getWidth());
								}

								if(lat1.getTop()>= lat2.getTop() && lat1.getLeft() < lat2.getLeft()){
									tmp_area = (lat1.getHeight()*(lat1.getLeft()+lat1.getWidth()-lat2.getLeft()));
								}

								if(lat1.getTop() >= lat2.getTop() && lat1.getTop()+lat1.getHeight() <= lat2.getTop()+lat2.getHeight()
										&& lat1.getLeft() >= lat2.getLeft() && lat1.getLeft()+lat1.getWidth() <=lat2.getLeft()+lat2.getWidth()){
									tmp_area = lat1.getHeight()*lat1.getWidth();
								}

								if(lat1.getTop() > lat2.getTop() && lat1.getTop()+lat1.getHeight()< lat2.getTop()+lat2.getHeight()
										&& lat1.getLeft()+ lat1.getWidth() > lat2.getLeft()+lat2.getWidth()){
									tmp_area = lat1.getHeight()*(lat2.getLeft()+lat2.getWidth()-lat1.getLeft());
								}

								if(lat1.getTop()+lat1.getHeight() > lat2.getTop()+lat2.getHeight() 
										&& lat1.getLeft() < lat2.getLeft() && lat1.getLeft()+ lat1.getWidth() < lat2.getLeft()+lat2.getWidth()){
									tmp_area = (lat2.getTop()+lat2.getHeight()-lat1.getTop())*(lat1.getLeft()+lat1.getWidth()-lat2.getLeft());
								}

								if(lat1.getTop()+lat1.getHeight() > lat2.getTop()+lat2.getHeight() 
										&& lat1.getLeft() > lat2.getLeft() && lat1.getLeft()+ lat1.getWidth() < lat2.getLeft()+lat2.getWidth()){
									tmp_area = lat1.getWidth()*(lat2.getTop()+lat2.getHeight()-lat1.getTop());
								}

								if(lat1.getTop()+lat1.getHeight() > lat2.getTop()+lat2.getHeight() 
										&& lat1.getLeft() > lat2.getLeft() && lat1.getLeft()+ lat1.getWidth() > lat2.getLeft()+lat2.getWidth()){
									tmp_area = (lat2.getTop()+lat2.getHeight()-lat1.getTop())*(lat2.getLeft()+lat2.getWidth()-lat1.getLeft());
								}

								if(lat1.getTop()+lat1.getHeight() > lat2.getTop()+lat2.getHeight() 
										&& lat1.getLeft() < lat2.getLeft() && lat1.getLeft()+ lat1.getWidth() > lat2.getLeft()+lat2.getWidth()){
									tmp_area = lat2.getWidth()*(lat2.getTop()+lat2.getHeight()-lat1.getTop());
								}

								// The ratio is taken against the kept box's area, not the new
								// box's. A 20x20 box wholly inside a kept 100x100 box gives
								// 400/10000 = 0.04 and is still kept.
								if(tmp_area/area > ratio){
									falgs = 1;
									break;
								}
							}
						}	
					}
					// 与已保留的框重叠过多时不再加入
					if (j == panleList_new.size()+1 || falgs == 0){
						// falgs stays 0 unless some compared box went over the ratio, so every box
						// that was not suppressed is appended.
						panleList_new.add(panle1Results);
					}
				} else {
					panleList_new.add(panle1Results);
				}
			}
		}
		return panleList_new;
	}
	
	
	/**
	 * Reads a classpath resource as UTF-8 text with a "\n" after each line. A missing resource
	 * makes getResourceAsStream return null, and the InputStreamReader constructor then throws a
	 * NullPointerException, which the outer catch absorbs. Because input is assigned only after a
	 * full read, any failure returns an empty string.
	 */
	public String readJson(String filename){
		InputStream in = WangYouAI.class.getClassLoader().getResourceAsStream(filename);
		String input = "";
		String line = "";
		try {
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, "utf-8"))) {
				StringBuffer sb = new StringBuffer();
				while ((line = reader.readLine()) != null) {
					sb.append(line).append("\n");
				}
				input = sb.toString();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (Throwable e) {
			// 文件不存在等其他异常时返回已读到的内容
		}
		
		return input;
	}

	/**
	 * Normalises the reply with Cabinet_Recognition and loads the slot templates from
	 * slotNumber.json. It then runs one branch for each of three manufacturer substrings that
	 * manufactor contains. Each branch filters boxes with areaFilter, picks a template by
	 * productName, copies matching box geometry, score and name into template slots, and emits a
	 * fixed-length list of platetype and name per slot. The branches are not exclusive: a
	 * manufactor containing two of the substrings runs both, and the later branch replaces the
	 * results.
	 */
	public JsonObject SlotNumber(String manufactor, JsonObject jsonObject){
		Gson gson = new GsonBuilder().create();
	
		Cabinet panle = gson.fromJson(Cabinet_Recognition(jsonObject).toString(), Cabinet.class);
		
		// On failure the caller gets the original reply, not the normalised one, so the service's
		// own error fields come back.
		if(!panle.getRetcode().equals("0")){
			return jsonObject;
		}
		
		List<Results> panleList = panle.getResults();

		List<Results> panleList_new = new ArrayList<>();

		Solt solt = new Solt();
		
		Cabinet Cabinet_solt = new Cabinet();
		Cabinet_solt.setRetcode("0");
		Cabinet_solt.setMsg("");

		String input = readJson("slotNumber.json");

		JsonObject panelJson = new JsonParser().parse(input).getAsJsonObject();
		JsonArray panelJsonArray = null;

		if (panelJson != null) {
			panelJsonArray = panelJson.getAsJsonArray("equipment");
		}

		// The first branch handles three templates of 16, 11 and 8 slots, choosing between them by
		// the fan-to-slot height ratio or by manufactor.
		if (manufactor.trim().indexOf("ZTE") > -1) {
			if(panleList.size() > 0){
				panleList_new = areaFilter(panleList, manufactor, 0.75);//查找联框最大面积
				
				// top and hight track the vertical span of all kept boxes: the smallest top, and
				// the height from that top down to the lowest bottom. position stores one row of
				// [left, width] per detected column, and k is the index of the last column filled.
				int top = 0;
				int hight = 0;
				int caowei_hight = 0;
				double[][] position = new double[4][2];
				int k = 0;
				
				for (int i=0;i<panleList_new.size();i++){
					if(i==0){
						top = panleList_new.get(i).getLocation().getTop();
						hight = panleList_new.get(i).getLocation().getHeight();
						position[k][0] = panleList_new.get(i).getLocation().getLeft();
						position[k][1] = panleList_new.get(i).getLocation().getWidth();
					}else{
						if(panleList_new.get(i).getLocation().getTop() < top){
							top = panleList_new.get(i).getLocation().getTop();
							
						}
						if(panleList_new.get(i).getLocation().getTop() + panleList_new.get(i).getLocation().getHeight() > top + hight ){
							hight = panleList_new.get(i).getLocation().getTop() + panleList_new.get(i).getLocation().getHeight() - top;
						}
						
						// The parentheses apply the caowei_hight == 0 guard only to the first five
						// labels. A later "CAOWEI_NULL" box therefore overwrites caowei_hight even
						// after it is set. The box at index 0 is never checked here.
						if(caowei_hight == 0 && (panleList_new.get(i).getName().indexOf("CAOWEI_VSWc2")>-1 || panleList_new.get(i).getName().indexOf("CAOWEI_VPDc1")>-1 || panleList_new.get(i).getName().indexOf("CAOWEI_VBPc5")>-1  ||panleList_new.get(i).getName().indexOf("CAOWEI_FS")>-1  || panleList_new.get(i).getName().indexOf("CAOWEI_CC")>-1) || panleList_new.get(i).getName().indexOf("CAOWEI_NULL") > -1 ){
							caowei_hight = panleList_new.get(i).getLocation().getHeight();
						}
						
						boolean flag1 = false;
						for(int j=0;j<=k;j++){
							// A box starts a new column when its horizontal centre lies strictly
							// inside no known column. For example, a column with left 100 and
							// width 50 spans (100, 150); a box with left 110 and width 40 has
							// centre 130, so it joins that column.
							if (panleList_new.get(i).getLocation().getLeft() + panleList_new.get(i).getLocation().getWidth()/2 > position[j][0] && panleList_new.get(i).getLocation().getLeft() + panleList_new.get(i).getLocation().getWidth()/2 < position[j][0] + position[j][1]){//中心点在其他的列上
								flag1 = true;
							}
						}
						if(!flag1){
							k++;
							position[k][0] = panleList_new.get(i).getLocation().getLeft();
							position[k][1] = panleList_new.get(i).getLocation().getWidth();
						}
						
					}				
				}
				
				// Rows are swapped by reference into ascending left order. Unused rows stay [0, 0]
				// and sort first, so with exactly three columns, position[0] is empty and
				// position[1] to position[3] run from left to right.
				for(int i = 0; i < position.length-1; i++)    // 最多做n-1趟排序  
	            {  
	                boolean val = false;    // 设置标志位  
	                for(int j = 0; j < position.length-1-i; j++){  
	                    if(position[j][0] > position[j+1][0])   // 大的放在后面  
	                    {  
	                    	double[] tmp = position[j+1];  
	                    	position[j+1] = position[j];  
	                    	position[j] = tmp;  
	                        val = true;             // 进入交换语句，则设置标志位  
	                    }  
	                }  
	                if(!val)    // 当一趟排序结束时，判断是否需要继续  
	                    break;  
	            }
				
				int FAN_Top = 0;
				int FAN_Hight = 0;
				// The last box whose name contains "FAN" sets the reference band that all vertical
				// slot lines are measured from.
				for (int i=0;i<panleList_new.size();i++){
					if(panleList_new.get(i).getName().indexOf("FAN")> -1){
						FAN_Top = panleList_new.get(i).getLocation().getTop();
						FAN_Hight = panleList_new.get(i).getLocation().getHeight();
					}
				}
				//防止找不到FAN的情況
				if(FAN_Hight == 0){
					FAN_Top = top;
					FAN_Hight = hight;
				}
				
				String productName = null;
			    // Integer division: fan height 400 with slot height 90 gives 4 and selects the
			    // 16-slot template, while slot height 110 gives 3 and falls through. A zero
			    // caowei_hight skips the ratio entirely.
			    if(caowei_hight > 0 && FAN_Hight/caowei_hight >= 4){
			    	productName = "ZTE_B8300";
			    }else if(manufactor.equals("ZTE_5G")){
			    	productName = "ZTE_5G";
			    }else{
					productName = "ZTE_B8200";
			    }
			     
				// The first template whose productName equals the chosen name is used; the break
				// at the end of this block stops the search.
				for (JsonElement panelJE : panelJsonArray) {
					solt = new Gson().fromJson(panelJE, new TypeToken<Solt>() {
					}.getType());
					if (solt.getProductName().equals(productName)) {//选择模型
						List<Panel> soltPanel_1 = solt.getPanel();

						// In the 16-slot template, panel i is filled only if its platetype equals
						// i+1. Slots 0-5 use column position[1], 6-11 use position[2] and 12-15
						// use position[0]. A box fits when its top lies above a reference line and
						// its bottom below it; with FAN_Hight 240, slot 0's line is
						// FAN_Top+20*11=220 and slot 5's is FAN_Top+20. Slot 0 is therefore the
						// lowest, and the last fitting box in list order wins.
						if(productName == "ZTE_B8300"){
							for(int i = 0;i<soltPanel_1.size();i++){//遍历模型中槽位
								Panel panel1 = soltPanel_1.get(i);
								if(i <6){// 找出第一列中间两块板件框的位置
									if(panel1.getPlatetype().equals(String.valueOf(i+1))){//遍历算法选出来的
										for (int j = 0;j<panleList_new.size();j++){		//遍历算法框								
											Results panle1list_tmp = panleList_new.get(j);
											Results.Location lat2 = panle1list_tmp.getLocation();
											if(lat2.getLeft() + lat2.getWidth()/2 > position[1][0] && lat2.getLeft() + lat2.getWidth()/2 < position[1][0] + position[1][1] ){//横向位置在列之中
												// For this first column, the box top must also clear
												// the line by FAN_Hight/24, which is 10 when
												// FAN_Hight is 240.
												if(lat2.getTop() < FAN_Top + FAN_Hight/12*(11-2*i) - FAN_Hight/24 &&
														lat2.getTop()+lat2.getHeight() > FAN_Top + FAN_Hight/12*(11-2*i)){
													panel1.setScore(panle1list_tmp.getScore());
													panel1.getLocation().setTop(panle1list_tmp.getLocation().getTop());
													panel1.getLocation().setHeight(panle1list_tmp.getLocation().getHeight());
													panel1.getLocation().setLeft(panle1list_tmp.getLocation().getLeft());
													panel1.getLocation().setWidth(panle1list_tmp.getLocation().getWidth());
													// Names containing "NULL" become "NULL", and the
													// fixed slot prefix is stripped from the others. Any
													// other name leaves the template's own name in
													// place.
													if(panleList_new.get(j).getName().indexOf("NULL") > -1){
														panel1.setName("NULL");
													}else if(panleList_new.get(j).getName().indexOf("ZTE_CAOWEI_")>-1){
														panel1.setName(panleList_new.get(j).getName().replace("ZTE_CAOWEI_", ""));
													}
													soltPanel_1.set(i, panel1);
												
												}
											}
										}
									}
								}
								if(i>=6 && i <12){//判断第二列板件
									if(panel1.getPlatetype().equals(String.valueOf(i+1))){
										for (int j = 0;j<panleList_new.size();j++){		//遍历算法框										
											Results panle1list_tmp = panleList_new.get(j);
											Results.Location lat2 = panle1list_tmp.getLocation();
											if(lat2.getLeft() + lat2.getWidth()/2 > position[2][0] && lat2.getLeft() + lat2.getWidth()/2 < position[2][0] + position[2][1] ){
												if(lat2.getTop() < FAN_Top + FAN_Hight/12*(11-2*(i-6)) &&
														lat2.getTop()+lat2.getHeight() > FAN_Top + FAN_Hight/12*(11-2*(i-6))){
													panel1.setScore(panle1list_tmp.getScore());
													panel1.getLocation().setTop(panle1list_tmp.getLocation().getTop());
													panel1.getLocation().setHeight(panle1list_tmp.getLocation().getHeight());
													panel1.getLocation().setLeft(panle1list_tmp.getLocation().getLeft());
													panel1.getLocation().setWidth(panle1list_tmp.getLocation().getWidth());
													if(panleList_new.get(j).getName().indexOf("NULL") > -1){
														panel1.setName("NULL");
													}else if(panleList_new.get(j).getName().indexOf("ZTE_CAOWEI_")>-1){
														panel1.setName(panleList_new.get(j).getName().replace("ZTE_CAOWEI_", ""));
													}
													soltPanel_1.set(i, panel1);

												}
											}
										}
									}
								}
								
								if(i>=12&&i<16){//判断最右边板件
									if(panel1.getPlatetype().equals(String.valueOf(i+1))){
										for (int j = 0;j<panleList_new.size();j++){		//遍历算法框								
											Results panle1list_tmp = panleList_new.get(j);
											Results.Location lat2 = panle1list_tmp.getLocation();
											if(lat2.getLeft() + lat2.getWidth()/2 > position[0][0] && lat2.getLeft() + lat2.getWidth()/2 < position[0][0] + position[0][1] ){
												// Slots 12-13 use sixths: with FAN_Hight 240 their
												// lines sit at FAN_Top+200 and FAN_Top+120. Slots
												// 14-15 use twelfths at FAN_Top+60 and FAN_Top+20.
												if(i<=13){//处理上面单咖
													if(lat2.getTop() < FAN_Top + FAN_Hight/6*(5-2*(i-12)) &&
															lat2.getTop()+lat2.getHeight() > FAN_Top + FAN_Hight/6*(5-2*(i-12))){
														panel1.setScore(panle1list_tmp.getScore());
														panel1.getLocation().setTop(panle1list_tmp.getLocation().getTop());
														panel1.getLocation().setHeight(panle1list_tmp.getLocation().getHeight());
														panel1.getLocation().setLeft(panle1list_tmp.getLocation().getLeft());
														panel1.getLocation().setWidth(panle1list_tmp.getLocation().getWidth());
														if(panleList_new.get(j).getName().indexOf("NULL") > -1){
															panel1.setName("NULL");
														}else if(panleList_new.get(j).getName().indexOf("ZTE_CAOWEI_")>-1){
															panel1.setName(panleList_new.get(j).getName().replace("ZTE_CAOWEI_", ""));
														}
														soltPanel_1.set(i, panel1);
													}
												}else{
													if(lat2.getTop() < FAN_Top + FAN_Hight/12*(11-2*(i-10)) &&
															lat2.getTop()+lat2.getHeight() > FAN_Top + FAN_Hight/12*(11-2*(i-10))){
														panel1.setScore(panle1list_tmp.getScore());
														panel1.getLocation().setTop(panle1list_tmp.getLocation().getTop());
														panel1.getLocation().setHeight(panle1list_tmp.getLocation().getHeight());
														panel1.getLocation().setLeft(panle1list_tmp.getLocation().getLeft());
														panel1.getLocation().setWidth(panle1list_tmp.getLocation().getWidth());
														if(panleList_new.get(j).getName().indexOf("NULL") > -1){
															panel1.setName("NULL");
														}else if(panleList_new.get(j).getName().indexOf("ZTE_CAOWEI_")>-1){
															panel1.setName(panleList_new.get(j).getName().replace("ZTE_CAOWEI_", ""));
														}
														soltPanel_1.set(i, panel1);
													}
												}
												
											}
										}
									}
								}
								
							}
							
						}
						
						// In the 11-slot template, slots 0-3 use position[1], 4-7 use position[2]
						// and 8-10 use position[0]. A box must span its line plus or minus
						// FAN_Hight/16. With FAN_Hight 160, slot 0's line is FAN_Top+140, so the
						// box needs a top below 130 and a bottom beyond 150.
						if(productName == "ZTE_B8200"){
							for(int i = 0;i<soltPanel_1.size();i++){//遍历模型中槽位
								Panel panel1 = soltPanel_1.get(i);
								if(i <4){// 找出第一列中间两块板件框的位置
									if(panel1.getPlatetype().equals(String.valueOf(i+1))){//遍历算法选出来的
										for (int j = 0;j<panleList_new.size();j++){		//遍历算法框								
											Results panle1list_tmp = panleList_new.get(j);
											Results.Location lat2 = panle1list_tmp.getLocation();
											if(lat2.getLeft() + lat2.getWidth()/2 > position[1][0] && lat2.getLeft() + lat2.getWidth()/2 < position[1][0] + position[1][1] ){//横向位置在列之中
												if(lat2.getTop() < FAN_Top + FAN_Hight/8*(7-2*i) - FAN_Hight/16 &&
														lat2.getTop()+lat2.getHeight() > FAN_Top + FAN_Hight/8*(7-2*i) + FAN_Hight/16){
													panel1.setScore(panle1list_tmp.getScore());
													panel1.getLocation().setTop(panle1list_tmp.getLocation().getTop());
													panel1.getLocation().setHeight(panle1list_tmp.getLocation().getHeight());
													panel1.getLocation().setLeft(panle1list_tmp.getLocation().getLeft());
													panel1.getLocation().setWidth(panle1list_tmp.getLocation().getWidth());
													if(panleList_new.get(j).getName().indexOf("NULL") > -1){
														panel1.setName("NULL");
													}else if(panleList_new.get(j).getName().indexOf("ZTE_CAOWEI_")>-1){
														panel1.setName(panleList_new.get(j).getName().replace("ZTE_CAOWEI_", ""));
													}
													soltPanel_1.set(i, panel1);
												
												}
											}
										}
									}
								}
								if(i>=4 && i <8){//判断第二列板件
									if(panel1.getPlatetype().equals(String.valueOf(i+1))){
										for (int j = 0;j<panleList_new.size();j++){		//遍历算法框										
											Results panle1list_tmp = panleList_new.get(j);
											Results.Location lat2 = panle1list_tmp.getLocation();
											if(lat2.getLeft() + lat2.getWidth()/2 > position[2][0] && lat2.getLeft() + lat2.getWidth()/2 < position[2][0] + position[2][1] ){
												if(lat2.getTop() < FAN_Top + FAN_Hight/8*(7-2*(i-4)) - FAN_Hight/16 &&
														lat2.getTop()+lat2.getHeight() > FAN_Top + FAN_Hight/8*(7-2*(i-4)) + FAN_Hight/16){
													panel1.setScore(panle1list_tmp.getScore());
													panel1.getLocation().setTop(panle1list_tmp.getLocation().getTop());
													panel1.getLocation().setHeight(panle1list_tmp.getLocation().getHeight());
													panel1.getLocation().setLeft(panle1list_tmp.getLocation().getLeft());
													panel1.getLocation().setWidth(panle1list_tmp.getLocation().getWidth());
													if(panleList_new.get(j).getName().indexOf("NULL") > -1){
														panel1.setName("NULL");
													}else if(panleList_new.get(j).getName().indexOf("ZTE_CAOWEI_")>-1){
														panel1.setName(panleList_new.get(j).getName().replace("ZTE_CAOWEI_", ""));
													}
													soltPanel_1.set(i, panel1);

												}
											}
										}
									}
								}
								
								if(i>=8&&i<11){//判断最右边板件
									if(panel1.getPlatetype().equals(String.valueOf(i+1))){
										for (int j = 0;j<panleList_new.size();j++){		//遍历算法框								
											Results panle1list_tmp = panleList_new.get(j);
											Results.Location lat2 = panle1list_tmp.getLocation();
											if(lat2.getLeft() + lat2.getWidth()/2 > position[0][0] && lat2.getLeft() + lat2.getWidth()/2 < position[0][0] + position[0][1] ){
												// Slot 8 needs a box reaching from above
												// FAN_Top+13/16 of the band to below FAN_Top+15/16.
												// With FAN_Hight 160, that means top < FAN_Top+130
												// and bottom > FAN_Top+150.
												if(i<=8){//处理上面单咖
													if(lat2.getTop() < FAN_Top + FAN_Hight/16*13 &&
															lat2.getTop()+lat2.getHeight() > FAN_Top + FAN_Hight/16*15){
														panel1.setScore(panle1list_tmp.getScore());
														panel1.getLocation().setTop(panle1list_tmp.getLocation().getTop());
														panel1.getLocation().setHeight(panle1list_tmp.getLocation().getHeight());
														panel1.getLocation().setLeft(panle1list_tmp.getLocation().getLeft());
														panel1.getLocation().setWidth(panle1list_tmp.getLocation().getWidth());
														if(panleList_new.get(j).getName().indexOf("NULL") > -1){
															panel1.setName("NULL");
														}else if(panleList_new.get(j).getName().indexOf("ZTE_CAOWEI_")>-1){
															panel1.setName(panleList_new.get(j).getName().replace("ZTE_CAOWEI_", ""));
														}
														soltPanel_1.set(i, panel1);
													}
												}else{
													
													// With FAN_Hight 160, slot 9 needs top < FAN_Top+90
													// and bottom > FAN_Top+130, and slot 10 needs top <
													// FAN_Top+30 and bottom > FAN_Top+70. Each box
													// covers three eighths of the band.
													if(lat2.getTop() < FAN_Top + FAN_Hight/8*(4-3*(i-9)) + FAN_Hight/16 &&
															lat2.getTop()+lat2.getHeight() > FAN_Top + FAN_Hight/8*(4-3*(i-9)+3) - FAN_Hight/16){
														panel1.setScore(panle1list_tmp.getScore());
														panel1.getLocation().setTop(panle1list_tmp.getLocation().getTop());
														panel1.getLocation().setHeight(panle1list_tmp.getLocation().getHeight());
														panel1.getLocation().setLeft(panle1list_tmp.getLocation().getLeft());
														panel1.getLocation().setWidth(panle1list_tmp.getLocation().getWidth());
														if(panleList_new.get(j).getName().indexOf("NULL") > -1){
															panel1.setName("NULL");
														}else if(panleList_new.get(j).getName().indexOf("ZTE_CAOWEI_")>-1){
															panel1.setName(panleList_new.get(j).getName().replace("ZTE_CAOWEI_", ""));
														}
														soltPanel_1.set(i, panel1);
													}
												}
												
											}
										}
									}
								}
								
							}
							
						}
						
						// The 8-slot template has two columns, position[1] for slots 0-3 and
						// position[2] for slots 4-7. A box's top must be above the line minus
						// FAN_Hight/32, and its bottom below the line.
						if(productName == "ZTE_5G"){
							for(int i = 0;i<soltPanel_1.size();i++){//遍历模型中槽位
								Panel panel1 = soltPanel_1.get(i);
								if(i <4){// 找出第一列中间两块板件框的位置
									if(panel1.getPlatetype().equals(String.valueOf(i+1))){//遍历算法选出来的
										for (int j = 0;j<panleList_new.size();j++){		//遍历算法框								
											Results panle1list_tmp = panleList_new.get(j);
											Results.Location lat2 = panle1list_tmp.getLocation();
											if(lat2.getLeft() + lat2.getWidth()/2 > position[1][0] && lat2.getLeft() + lat2.getWidth()/2 < position[1][0] + position[1][1] ){//横向位置在列之中
												if(lat2.getTop() < FAN_Top + FAN_Hight/8*(7-2*i) - FAN_Hight/32 &&
														lat2.getTop()+lat2.getHeight() > FAN_Top + FAN_Hight/8*(7-2*i)){
													// In this column a slot is written only while its
													// name is still empty, so the first fitting box
													// usually wins. The second column lets the last
													// fitting box win instead.
													if(soltPanel_1.get(i).getName().equals("")){
														panel1.setScore(panle1list_tmp.getScore());
														panel1.getLocation().setTop(panle1list_tmp.getLocation().getTop());
														panel1.getLocation().setHeight(panle1list_tmp.getLocation().getHeight());
														panel1.getLocation().setLeft(panle1list_tmp.getLocation().getLeft());
														panel1.getLocation().setWidth(panle1list_tmp.getLocation().getWidth());
														if(panleList_new.get(j).getName().indexOf("NULL") > -1){
															panel1.setName("NULL");
														}else if(panleList_new.get(j).getName().indexOf("ZTE_BBU_CAOWEI_")>-1){
															panel1.setName(panleList_new.get(j).getName().replace("ZTE_BBU_CAOWEI_", ""));
														}
													}
													soltPanel_1.set(i, panel1);
												
												}
											}
										}
									}
								}
								if(i>=4 && i <8){//判断第二列板件
									if(panel1.getPlatetype().equals(String.valueOf(i+1))){
										for (int j = 0;j<panleList_new.size();j++){		//遍历算法框										
											Results panle1list_tmp = panleList_new.get(j);
											Results.Location lat2 = panle1list_tmp.getLocation();
											if(lat2.getLeft() + lat2.getWidth()/2 > position[2][0] && lat2.getLeft() + lat2.getWidth()/2 < position[2][0] + position[2][1] ){
												if(lat2.getTop() < FAN_Top + FAN_Hight/8*(7-2*(i-4)) - FAN_Hight/32 &&
														lat2.getTop()+lat2.getHeight() > FAN_Top + FAN_Hight/8*(7-2*(i-4))){
													panel1.setScore(panle1list_tmp.getScore());
													panel1.getLocation().setTop(panle1list_tmp.getLocation().getTop());
													panel1.getLocation().setHeight(panle1list_tmp.getLocation().getHeight());
													panel1.getLocation().setLeft(panle1list_tmp.getLocation().getLeft());
													panel1.getLocation().setWidth(panle1list_tmp.getLocation().getWidth());
													if(panleList_new.get(j).getName().indexOf("NULL") > -1){
														panel1.setName("NULL");
													}else if(panleList_new.get(j).getName().indexOf("ZTE_BBU_CAOWEI_")>-1){
														panel1.setName(panleList_new.get(j).getName().replace("ZTE_BBU_CAOWEI_", ""));
													}
													soltPanel_1.set(i, panel1);

												}
											}
										}
									}
								}
							}
						}	
						
						solt.setPanel(soltPanel_1);
						break;
					}	
				}
				
				
				// Builds one entry per slot number from 1 to totle_size, in order, so list index j
				// holds slot j+1. Each entry takes its platetype and name from the last template
				// panel with that platetype; a slot with no panel gives an empty Results.
				List<Results> panleList_tmp = new ArrayList<>();
				
				int totle_size = 0;
				if(productName == "ZTE_B8200"){
					totle_size = 11;
				}
				if(productName == "ZTE_B8300"){
					totle_size = 16;
				}			
				if(productName == "ZTE_5G"){
					totle_size = 8;
				}
				
				for(int j = 0;j < totle_size;j++){
					Results panle_tmp = Cabinet_solt.new Results();
					for(int i = 0;i < solt.getPanel().size();i++){
						Panel panel1 = solt.getPanel().get(i);
						if(panel1.getPlatetype().equals(""+(j+1))){
							panle_tmp.setPlatetype(panel1.getPlatetype() );
							panle_tmp.setName(panel1.getName());
						}
					}
					panleList_tmp.add(j,panle_tmp);
				}
				Cabinet_solt.setResults(panleList_tmp);
			}	
		}
		
		// The second branch uses one fixed template. One anchor box, matched by an exact label, is
		// copied into the template's FSIH slot, and every other box is then placed above or below
		// that anchor.
		if (manufactor.trim().indexOf("NOKIA") > -1) {
			if(panleList.size() > 0){
				panleList_new = areaFilter(panleList, manufactor, 0.75);//查找联框最大面积
				for (JsonElement panelJE : panelJsonArray) {
					solt = new Gson().fromJson(panelJE, new TypeToken<Solt>() {
					}.getType());
					if (solt.getProductName().equals("NOKIA")) {//选择模型
						List<Panel> soltPanel_1 = solt.getPanel();
						
						// flag1 records that the anchor box exists. j is left at the FSIH slot's
						// index by the break, and the loop at 765 uses that slot's top as the
						// dividing line.
						int flag1 = 0;
						int j = 0;
						for(int i=0;i<panleList_new.size();i++){
							if(panleList_new.get(i).getName().equals("NOKIA_FSIH")){
								flag1 = 1;
								for(j = 0;j < soltPanel_1.size();j++){
		
									Panel panel1 = soltPanel_1.get(j);
									if(panel1.getPlatetype().equals("FSIH")){
										panel1.getLocation().setWidth(panleList_new.get(i).getLocation().getWidth());
										panel1.getLocation().setHeight(panleList_new.get(i).getLocation().getHeight());
										panel1.getLocation().setTop(panleList_new.get(i).getLocation().getTop());
										panel1.getLocation().setLeft(panleList_new.get(i).getLocation().getLeft());
										if(panleList_new.get(i).getName().indexOf("NOKIA")>-1){
											panel1.setName(panleList_new.get(i).getName().replace("NOKIA_", ""));
										}else{
											panel1.setName(panleList_new.get(i).getName());
										}
										panel1.setScore(panleList_new.get(i).getScore());
										soltPanel_1.set(j, panel1);
										break;
									}
								}
								
							}
						}
						if(flag1 != 0){
							// Each non-anchor box is placed by its bottom edge. For example, with
							// an anchor top of 500, a box at top 300 and height 150 ends at 450
							// and goes to slot 1. A box at top 450 and height 100 ends at 550 and
							// goes to slot 0. Later boxes overwrite earlier ones in both slots.
							for(int i=0;i<panleList_new.size();i++){
							
								if(!panleList_new.get(i).getName().equals("NOKIA_FSIH")){
									if(panleList_new.get(i).getLocation().getTop() + panleList_new.get(i).getLocation().getHeight() < soltPanel_1.get(j).getLocation().getTop()){
										soltPanel_1.get(1).getLocation().setTop(panleList_new.get(i).getLocation().getTop());
										soltPanel_1.get(1).getLocation().setHeight(panleList_new.get(i).getLocation().getHeight());
										soltPanel_1.get(1).getLocation().setLeft(panleList_new.get(i).getLocation().getLeft());
										soltPanel_1.get(1).getLocation().setWidth(panleList_new.get(i).getLocation().getWidth());
										soltPanel_1.get(1).setScore(panleList_new.get(i).getScore());
										soltPanel_1.get(1).setName(panleList_new.get(i).getName());
										// Names containing the branch's manufacturer string lose
										// that prefix with its underscore.
										if(panleList_new.get(i).getName().indexOf("NOKIA")>-1){
											soltPanel_1.get(1).setName(panleList_new.get(i).getName().replace("NOKIA_", ""));
										}else{
											soltPanel_1.get(1).setName(panleList_new.get(i).getName());
										}
									}
									
									if(panleList_new.get(i).getLocation().getTop() + panleList_new.get(i).getLocation().getHeight() >= soltPanel_1.get(j).getLocation().getTop()){
										soltPanel_1.get(0).getLocation().setTop(panleList_new.get(i).getLocation().getTop());
										soltPanel_1.get(0).getLocation().setHeight(panleList_new.get(i).getLocation().getHeight());
										soltPanel_1.get(0).getLocation().setLeft(panleList_new.get(i).getLocation().getLeft());
										soltPanel_1.get(0).getLocation().setWidth(panleList_new.get(i).getLocation().getWidth());
										soltPanel_1.get(0).setScore(panleList_new.get(i).getScore());
										soltPanel_1.get(0).setName(panleList_new.get(i).getName());
										if(panleList_new.get(i).getName().indexOf("NOKIA")>-1){
											soltPanel_1.get(0).setName(panleList_new.get(i).getName().replace("NOKIA_", ""));
										}else{
											soltPanel_1.get(0).setName(panleList_new.get(i).getName());
										}
									}
								}
							}
						
						solt.setProductName("NOKIA");
						solt.setPanel(soltPanel_1);
						}
						
						// The search stops once the template is found, whether or not the anchor
						// box was present.
						break;
						
					}	
				}
				
				// Emits three entries. Each one takes the first template panel, in template order,
				// whose platetype is j or is FSIH. If the FSIH panel comes before slot j's panel,
				// entry j gets FSIH.
				List<Results> panleList_tmp = new ArrayList<>();
				for(int j = 0;j < 3;j++){
					Results panle_tmp = Cabinet_solt.new Results();
					for(int i = 0;i < solt.getPanel().size();i++){
						Panel panel1 = solt.getPanel().get(i);
						if(panel1.getPlatetype().equals(""+j)){
							panle_tmp.setPlatetype(panel1.getPlatetype() );
							panle_tmp.setName(panel1.getName());
							break;
						}else if(panel1.getPlatetype().equals("FSIH")){
							panle_tmp.setPlatetype(panel1.getPlatetype() );
							panle_tmp.setName(panel1.getName());
							break;
						}
					}
					
					panleList_tmp.add(j,panle_tmp);
				}
				Cabinet_solt.setResults(panleList_tmp);
			}
		}
								
		// The third branch uses a looser 0.6 overlap ratio. It places the fan, two power boards
		// and eight slots in two columns of four.
		if (manufactor.trim().indexOf("HUAWEI") > -1) {
			if(panleList.size() > 0){
				panleList_new = areaFilter(panleList, manufactor, 0.6);//查找联框最大面积
				// Holds the horizontal centres of the left and right slot columns; 0 means that
				// column was not seen.
				double[] left = new double[2];//记录左右列框位置
				for (JsonElement panelJE : panelJsonArray) {
					solt = new Gson().fromJson(panelJE, new TypeToken<Solt>() {
					}.getType());
					if (solt.getProductName().equals("BBU3900/BBU3910")) {//选择模型
						List<Panel> soltPanel_1 = solt.getPanel();
						
			            Panel.Location lat_FAN = null;
			            // These hold the same overall vertical span as top and hight in the first
			            // branch: the smallest top, and the height down to the lowest bottom.
			            Integer minTop = 0,maxHight = 0;
			            for(int i = 0;i < panleList_new.size();i++){
							Results panle1list_tmp = panleList_new.get(i);
							Results.Location lat2 = panle1list_tmp.getLocation();
							if(i==0){
								minTop = lat2.getTop();//计算斜拍情况下风扇的位置
								maxHight = lat2.getHeight();
							}
							if(minTop > lat2.getTop()){
								minTop = lat2.getTop();//计算斜拍情况下风扇的位置
							}
							if((minTop + maxHight) < (lat2.getTop()+lat2.getHeight())){
								maxHight = (lat2.getTop()+lat2.getHeight()) - minTop;
							}
			            }
						
						// For each template slot the steps run in order: first the fan and
						// power-board pass, then the reset of lat_FAN to the overall span, then
						// column detection, then the slot bands, then a second power-board pass.
						// lat points at the slot's own Location object, so every set call mutates
						// the template directly.
						for(int i = 0;i < soltPanel_1.size();i++){//遍历所有槽位
							Panel panel1 = soltPanel_1.get(i);
							Panel.Location lat = panel1.getLocation();
							if(panel1.getPlatetype().equals("FAN")){//添加风扇位置
								for (int j=0;j<panleList_new.size();j++){													
									Results panle1list_tmp = panleList_new.get(j);
									Results.Location lat2 = panle1list_tmp.getLocation();
									lat_FAN = panel1.getLocation();
									if(panle1list_tmp.getName().indexOf("FAN")>-1){//如果找到风扇
										lat.setHeight(lat2.getHeight());
										lat.setLeft(lat2.getLeft());
										lat.setTop(lat2.getTop());
										lat.setWidth(lat2.getWidth());
										panel1.setLocation(lat);
										panel1.setScore(panle1list_tmp.getScore());
										// The first 11 characters of the detected label are
										// dropped to form the slot name.
										panel1.setName(panle1list_tmp.getName().substring(11));
										soltPanel_1.set(i, panel1);
										lat_FAN = lat;
									}
								}
							}
							if(panel1.getPlatetype().equals("UPEU1")){//上UPEU
								for (int j=0;j<panleList_new.size();j++){													
									Results panle1list_tmp = panleList_new.get(j);
									Results.Location lat2 = panle1list_tmp.getLocation();
									// In this first pass, the upper and lower power boards are
									// split at a quarter of the span, minTop+maxHight/4, with
									// integer division.
									if(panle1list_tmp.getName().indexOf("UPEU")>-1 && lat2.getTop() < (minTop + maxHight/4)){//如果找到上UPEU
										lat.setHeight(lat2.getHeight());
										lat.setLeft(lat2.getLeft());
										lat.setTop(lat2.getTop());
										lat.setWidth(lat2.getWidth());
										panel1.setLocation(lat);
										panel1.setScore(panle1list_tmp.getScore());
										panel1.setName(panle1list_tmp.getName().substring(11));
										soltPanel_1.set(i, panel1);
										
									}
								}
							}
							if(panel1.getPlatetype().equals("UPEU2")){//下UPEU
								for (int j=0;j<panleList_new.size();j++){													
									Results panle1list_tmp = panleList_new.get(j);
									Results.Location lat2 = panle1list_tmp.getLocation();
									if(panle1list_tmp.getName().indexOf("UPEU")>-1 && lat2.getTop() > (minTop + maxHight/4)){//如果找到下UPEU
										lat.setHeight(lat2.getHeight());
										lat.setLeft(lat2.getLeft());
										lat.setTop(lat2.getTop());
										lat.setWidth(lat2.getWidth());
										panel1.setLocation(lat);
										panel1.setScore(panle1list_tmp.getScore());
										panel1.setName(panle1list_tmp.getName().substring(11));
										soltPanel_1.set(i, panel1);
									}
								}
							}
							// Both values stay 0 when areaFilter kept no box, for example when no
							// name contains manufactor. The slot loop then stops.
							if(minTop == 0 && maxHight == 0){
								break;
							}
							
							// lat_FAN is the fan slot's own Location, so this replaces the copied
							// fan box with the overall span. All slot bands below are measured
							// from the span, not from the detected fan.
							lat_FAN.setTop(minTop); 
							lat_FAN.setHeight(maxHight); 
							
							for (int j=0;j<panleList_new.size();j++){													
								Results panle1list_tmp = panleList_new.get(j);
								Results.Location lat2 = panle1list_tmp.getLocation();
								if(panle1list_tmp.getName().indexOf("CAOWEI")>-1){//找出caowei的列坐標，存入到left中
									// A slot box counts as the left column when its centre is less
									// than the current slot's right edge plus the box's own width.
									// For example, with lat at left 100 and width 50, a box at
									// left 120 and width 60 has centre 150, which is below 210, so
									// left[0] becomes 150. This is recomputed for every slot.
									if((lat2.getLeft()+lat2.getWidth()/2) < (lat.getLeft()+lat.getWidth() + lat2.getWidth())){
										left[0] = lat2.getLeft()+lat2.getWidth()/2;
									}else{
										left[1] = lat2.getLeft()+lat2.getWidth()/2 ;
									}
								}								
							}
							
							// Slots "0"-"3" take a box left of left[0] whose top falls in quarter
							// bands centred on the span. With height 400 and top 0, the bands are
							// (-50, 50), (50, 150), (150, 250) and (250, 350). The first fitting
							// box in list order wins, and the first 18 characters of its label are
							// dropped.
							if(left[0] > 0){//左列槽位0-3
								if(panel1.getPlatetype().equals("0")){
									for(int j=0;j<panleList_new.size();j++){
										Results panle1list_tmp = panleList_new.get(j);
										Results.Location lat2 = panle1list_tmp.getLocation();
									
										if(panle1list_tmp.getName().indexOf("CAOWEI")>-1  
												&& lat2.getLeft() < left[0] 
												&& lat2.getTop() < (lat_FAN.getTop() + lat_FAN.getHeight()/4*0.5) 
												&& lat2.getTop() > (lat_FAN.getTop() - lat_FAN.getHeight()/4*0.5)){
											lat.setHeight(lat2.getHeight());
											lat.setLeft(lat2.getLeft());
											lat.setTop(lat2.getTop());
											lat.setWidth(lat2.getWidth());
											panel1.setLocation(lat);
											panel1.setScore(panle1list_tmp.getScore());
									
											panel1.setName(panle1list_tmp.getName().substring(18));
									
											soltPanel_1.set(i, panel1);
											break;//向左找到一个caowei就跳出循环
										}
									}
								}
								
								if(panel1.getPlatetype().equals("1")){
									for(int j=0;j<panleList_new.size();j++){
										Results panle1list_tmp = panleList_new.get(j);
										Results.Location lat2 = panle1list_tmp.getLocation();
										if(panle1list_tmp.getName().indexOf("CAOWEI")>-1 && lat2.getLeft() < left[0] 
												&& lat2.getTop() < (lat_FAN.getTop() + lat_FAN.getHeight()/4*1.5) 
												&& lat2.getTop() > (lat_FAN.getTop() + lat_FAN.getHeight()/4*0.5)){
											lat.setHeight(lat2.getHeight());
											lat.setLeft(lat2.getLeft());
											lat.setTop(lat2.getTop());
											lat.setWidth(lat2.getWidth());
											panel1.setLocation(lat);
											panel1.setScore(panle1list_tmp.getScore());
									
											panel1.setName(panle1list_tmp.getName().substring(18));
									
											soltPanel_1.set(i, panel1);
											break;//向左找到一个caowei就跳出循环
										}
									}
								}
								
								if(panel1.getPlatetype().equals("2")){
									for(int j=0;j<panleList_new.size();j++){
										Results panle1list_tmp = panleList_new.get(j);
										Results.Location lat2 = panle1list_tmp.getLocation();
									
										if(panle1list_tmp.getName().indexOf("CAOWEI")>-1  
												&& lat2.getLeft() < left[0] 
												&& lat2.getTop() < (lat_FAN.getTop() + lat_FAN.getHeight()/4*2.5) 
												&& lat2.getTop() > (lat_FAN.getTop() + lat_FAN.getHeight()/4*1.5)){
											lat.setHeight(lat2.getHeight());
											lat.setLeft(lat2.getLeft());
											lat.setTop(lat2.getTop());
											lat.setWidth(lat2.getWidth());
											panel1.setLocation(lat);
											panel1.setScore(panle1list_tmp.getScore());
									
											panel1.setName(panle1list_tmp.getName().substring(18));
									
											soltPanel_1.set(i, panel1);
											break;//向左找到一个caowei就跳出循环
										}
									}
								}
								
								if(panel1.getPlatetype().equals("3")){
									for(int j=0;j<panleList_new.size();j++){
										Results panle1list_tmp = panleList_new.get(j);
										Results.Location lat2 = panle1list_tmp.getLocation();
									
										if(panle1list_tmp.getName().indexOf("CAOWEI")>-1  
												&& lat2.getLeft() < left[0] 
												&& lat2.getTop() < (lat_FAN.getTop() + lat_FAN.getHeight()/4*3.5) 
												&& lat2.getTop() > (lat_FAN.getTop() + lat_FAN.getHeight()/4*2.5)){
											lat.setHeight(lat2.getHeight());
											lat.setLeft(lat2.getLeft());
											lat.setTop(lat2.getTop());
											lat.setWidth(lat2.getWidth());
											panel1.setLocation(lat);
											panel1.setScore(panle1list_tmp.getScore());
									
											panel1.setName(panle1list_tmp.getName().substring(18));
									
											soltPanel_1.set(i, panel1);
											break;//向左找到一个caowei就跳出循环
										}
									}
								}
							}
							
							// For slots "4"-"7", a box belongs to the right column when its left
							// edge is within one of its own widths to the left of left[1]. The
							// bands are the same quarters as in the left column.
							if(left[1] > 0){//右列槽位4-7
								if(panel1.getPlatetype().equals("4")){
									for(int j=0;j<panleList_new.size();j++){
										Results panle1list_tmp = panleList_new.get(j);
										Results.Location lat2 = panle1list_tmp.getLocation();
									
										if(panle1list_tmp.getName().indexOf("CAOWEI")>-1  
												&& lat2.getLeft() > left[1]-lat2.getWidth() 
												&& lat2.getTop() < (lat_FAN.getTop() + lat_FAN.getHeight()/4*0.5) 
												&& lat2.getTop() > (lat_FAN.getTop() - lat_FAN.getHeight()/4*0.5)){
											lat.setHeight(lat2.getHeight());
											lat.setLeft(lat2.getLeft());
											lat.setTop(lat2.getTop());
											lat.setWidth(lat2.getWidth());
											panel1.setLocation(lat);
											panel1.setScore(panle1list_tmp.getScore());
									
											panel1.setName(panle1list_tmp.getName().substring(18));
									
											soltPanel_1.set(i, panel1);
											break;
										}
									}
								}
								
								if(panel1.getPlatetype().equals("5")){
									for(int j=0;j<panleList_new.size();j++){
										Results panle1list_tmp = panleList_new.get(j);
										Results.Location lat2 = panle1list_tmp.getLocation();
										if(panle1list_tmp.getName().indexOf("CAOWEI")>-1 && lat2.getLeft() > left[1]-lat2.getWidth()  
												&& lat2.getTop() < (lat_FAN.getTop() + lat_FAN.getHeight()/4*1.5) 
												&& lat2.getTop() > (lat_FAN.getTop() + lat_FAN.getHeight()/4*0.5)){
											lat.setHeight(lat2.getHeight());
											lat.setLeft(lat2.getLeft());
											lat.setTop(lat2.getTop());
											lat.setWidth(lat2.getWidth());
											panel1.setLocation(lat);
											panel1.setScore(panle1list_tmp.getScore());
									
											panel1.setName(panle1list_tmp.getName().substring(18));
									
											soltPanel_1.set(i, panel1);
											break;
										}
									}
								}
								
								if(panel1.getPlatetype().equals("6")){
									for(int j=0;j<panleList_new.size();j++){
										Results panle1list_tmp = panleList_new.get(j);
										Results.Location lat2 = panle1list_tmp.getLocation();
									
										if(panle1list_tmp.getName().indexOf("CAOWEI")>-1  
												&& lat2.getLeft() > left[1]-lat2.getWidth() 
												&& lat2.getTop() < (lat_FAN.getTop() + lat_FAN.getHeight()/4*2.5) 
												&& lat2.getTop() > (lat_FAN.getTop() + lat_FAN.getHeight()/4*1.5)){
											lat.setHeight(lat2.getHeight());
											lat.setLeft(lat2.getLeft());
											lat.setTop(lat2.getTop());
											lat.setWidth(lat2.getWidth());
											panel1.setLocation(lat);
											panel1.setScore(panle1list_tmp.getScore());
									
											panel1.setName(panle1list_tmp.getName().substring(18));
									
											soltPanel_1.set(i, panel1);
											break;
										}
									}
								}
								
								if(panel1.getPlatetype().equals("7")){
									for(int j=0;j<panleList_new.size();j++){
										Results panle1list_tmp = panleList_new.get(j);
										Results.Location lat2 = panle1list_tmp.getLocation();
									
										if(panle1list_tmp.getName().indexOf("CAOWEI")>-1  
												&& lat2.getLeft() > left[1]-lat2.getWidth() 
												&& lat2.getTop() < (lat_FAN.getTop() + lat_FAN.getHeight()/4*3.5) 
												&& lat2.getTop() > (lat_FAN.getTop() + lat_FAN.getHeight()/4*2.5)){
											lat.setHeight(lat2.getHeight());
											lat.setLeft(lat2.getLeft());
											lat.setTop(lat2.getTop());
											lat.setWidth(lat2.getWidth());
											panel1.setLocation(lat);
											panel1.setScore(panle1list_tmp.getScore());
									
											panel1.setName(panle1list_tmp.getName().substring(18));
									
											soltPanel_1.set(i, panel1);
											break;
										}
									}
								}
							}
							
							// The second pass places power boards by narrower bands. Upper: top
							// between T-H/4 and T+H/3. Lower: top between T+H/4 and T+2H/3. With H
							// 300 and T 0, these are (-75, 100) and (75, 200). A box with top 80
							// fits both, and labels containing "NULL" become "NULL".
							if(panel1.getPlatetype().equals("UPEU1")){//上UPEU
								for (int j=0;j<panleList_new.size();j++){													
									Results panle1list_tmp = panleList_new.get(j);
									Results.Location lat2 = panle1list_tmp.getLocation();
									//位置限制，只有在upeu两个框之间的UPEU才能被找到
									if(panle1list_tmp.getName().indexOf("UPEU")>-1 && lat2.getTop() < (lat_FAN.getTop() + lat_FAN.getHeight()/3 ) && lat2.getTop() > (lat_FAN.getTop() - lat_FAN.getHeight()*1/4 )){
										lat.setHeight(lat2.getHeight());
										lat.setLeft(lat2.getLeft());
										lat.setTop(lat2.getTop());
										lat.setWidth(lat2.getWidth());
										panel1.setLocation(lat);
										panel1.setScore(panle1list_tmp.getScore());
										if(panle1list_tmp.getName().indexOf("NULL") > -1){
											panel1.setName("NULL");
										}else{
											panel1.setName(panle1list_tmp.getName().substring(11));
										}
										soltPanel_1.set(i, panel1);
										break;
									}
								}
							}
							
							if(panel1.getPlatetype().equals("UPEU2")){//下UPEU
								for (int j=0;j<panleList_new.size();j++){													
									Results panle1list_tmp = panleList_new.get(j);
									Results.Location lat2 = panle1list_tmp.getLocation();
									//位置限制，只有在upeu两个框之间的UPEU才能被找到

									if(panle1list_tmp.getName().indexOf("UPEU")>-1 && lat2.getTop() < (lat_FAN.getTop() + lat_FAN.getHeight()*2/3 ) && lat2.getTop() > (lat_FAN.getTop() + lat_FAN.getHeight()*1/4 )){
										lat.setHeight(lat2.getHeight());
										lat.setLeft(lat2.getLeft());
										lat.setTop(lat2.getTop());
										lat.setWidth(lat2.getWidth());
										panel1.setLocation(lat);
										panel1.setScore(panle1list_tmp.getScore());
										if(panle1list_tmp.getName().indexOf("NULL") > -1){
											panel1.setName("NULL");
										}else{
											panel1.setName(panle1list_tmp.getName().substring(11));
										}
										soltPanel_1.set(i, panel1);
										break;
									}
								}
							}
							
						}
						
						solt.setPanel(soltPanel_1);
						break;
					}	
				}
				
				// Emits eight entries for slots "0" to "7", with the last matching panel winning
				// each one. The fan and power-board slots are not part of the output.
				List<Results> panleList_tmp = new ArrayList<>();
				for(int j = 0;j < 8;j++){
					Results panle_tmp = Cabinet_solt.new Results();
					for(int i = 0;i < solt.getPanel().size();i++){
						Panel panel1 = solt.getPanel().get(i);

						if(panel1.getPlatetype().equals(""+j)){
							panle_tmp.setPlatetype(panel1.getPlatetype() );
							panle_tmp.setName(panel1.getName());
						}
					}
					panleList_tmp.add(j,panle_tmp);
				}
				Cabinet_solt.setResults(panleList_tmp);
			}
		}
		
		// No boxes from the service gives an empty results list. Boxes with no matching
		// manufacturer branch leave results unset, so the key is left out.
		if(panleList.size() == 0){
			Cabinet_solt.setResults(panleList);
		}
		
		return new JsonParser().parse(gson.toJson(Cabinet_solt)).getAsJsonObject();
	}


	
	/**
	 * 
	 * @param frontJson
	 * @param afterJson
	 * @return 扩容成功的板卡槽位名称以及位置信息
	 * 
	 */
	public JsonObject expansionSlotNumber(String manufactor, JsonObject frontJson, JsonObject afterJson){
	
		// Both images pass through SlotNumber. Then each compared after-slot is matched to the
		// front slot with the same platetype. It is reported, with platetype and name only and no
		// location, when the names differ and the after-name is neither empty nor "NULL".
		Gson gson = new GsonBuilder().create();
		frontJson = SlotNumber(manufactor, frontJson);
		afterJson = SlotNumber(manufactor, afterJson);
		
		Cabinet frontPanle = gson.fromJson(frontJson.toString(), Cabinet.class);
		Cabinet afterPanle = gson.fromJson(afterJson.toString(), Cabinet.class);
	
		// When SlotNumber passes back a failing reply unchanged, it may have no retcode field. The
		// constant-first equals then returns that reply as it is, instead of failing on null.
		if(!"0".equals(frontPanle.getRetcode())){
			return frontJson;
		}
		
		if(!"0".equals(afterPanle.getRetcode())){
			return afterJson;
		}
		
		Cabinet Cabinet_solt = new Cabinet();
		Cabinet_solt.setRetcode("0");
		Cabinet_solt.setMsg("");
		
		int afterLength = 0,frontLength = 0;
		// For two manufacturer strings tested by exact equality, the last two entries or the last
		// one are left out of the comparison; 8 entries, for example, become 6. Any other value,
		// including one that only contains those strings, compares the full lists.
		if(manufactor.equals("HUAWEI")){
			afterLength = afterPanle.getResults().size()-2;
			frontLength = frontPanle.getResults().size()-2;
		}else if(manufactor.equals("NOKIA")){
			afterLength = afterPanle.getResults().size()-1;
			frontLength = frontPanle.getResults().size()-1;
		}else{
			afterLength = afterPanle.getResults().size();
			frontLength = frontPanle.getResults().size();
		}
		
		List<Results> panleList_tmp = new ArrayList<>();
		for(int i = 0;i < afterLength;i++){		
			Results panle_tmp = afterPanle.new Results();
			Results panel1 = afterPanle.getResults().get(i);
			for(int j = 0;j < frontLength;j++){
				Results panel2 = frontPanle.getResults().get(j);
				
				// A front slot "3" named "NULL" with an after slot "3" named "XYZ" is reported. An
				// after-name of "NULL" is not reported. The break means each after-slot is added
				// at most once.
				if(panel1.getPlatetype().equals(panel2.getPlatetype())){
					if(!panel1.getName().equals(panel2.getName())){
						if(!(panel1.getName().equals("")) && !(panel1.getName().equals("NULL"))){
							panle_tmp.setPlatetype(panel1.getPlatetype());
							panle_tmp.setName(panel1.getName());
							panleList_tmp.add(panle_tmp);
							break;
						}
					}
				}
			}
		}
	
		Cabinet_solt.setResults(panleList_tmp);
		
		return new JsonParser().parse(gson.toJson(Cabinet_solt)).getAsJsonObject();
	}

}
