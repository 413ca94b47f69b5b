/*
 * Parses a raw JSON response holding retcode, retmsg and data, and copies the code and message
 * onto the result holder. It then converts data with Gson into the holder's class and reports to
 * the holder's callback as success, empty or parse error.
 */
package com.valleno.basekit.model.net;

import com.example.muheda.functionkit.netkit.http.ProcessingRules;
import com.example.muheda.functionkit.netkit.model.OriginalResultDto;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GunYunOriginalResultDto implements ProcessingRules {//网络框架原始rule实例


    @Override
    public <T> int processingRules(OriginalResultDto<T> originalResultDto) {
        try {
            String data = originalResultDto.getResponse();
            JSONObject jsonObject = new JSONObject(data);
            // optString yields an empty string when retcode or retmsg is missing.
            String code = jsonObject.optString("retcode");
            String msg = jsonObject.optString("retmsg");
            originalResultDto.setCode(code);
            originalResultDto.setMessage(msg);
            Object mData = jsonObject.opt("data");
            if (mData!=null)
            {

                T parsed = null;
                // For an array, the whole response is re-parsed as a ResultBean of a List of the
                // holder's class, not just the data element.
                if (mData instanceof JSONArray) {
                    ParameterizedTypeImpl listTypeforResult = new ParameterizedTypeImpl(
                            List.class,
                            new Class[]{originalResultDto.getmClass()});

                    ParameterizedTypeImpl type
                            = new ParameterizedTypeImpl(ResultBean.class, new Type[]{listTypeforResult});
                    Gson gson = new Gson();
                    ResultBean<T> result = gson.fromJson(data, type);
                    parsed = result.getData();

                }else {
                    Gson gson = new Gson();
                    // A JSON null in data arrives as JSONObject.NULL, whose text "null" Gson turns
                    // into null, so that case ends in onNull.
                    parsed = gson.fromJson(mData.toString(), originalResultDto.getmClass());

                }
                if (parsed!=null){

                    originalResultDto.getCallBack().onSuccess(parsed);
                }else {

                    originalResultDto.getCallBack().onNull(code,msg);
                }

            }else {

                originalResultDto.getCallBack().onNull(code,msg);
            }

        }catch (Exception e){
            originalResultDto.getCallBack().onErrorOrExpection( "解析异常");
            e.printStackTrace();
        }
        // The constant 3 is returned on every path, including after an error.
        return 3;
    }
}
