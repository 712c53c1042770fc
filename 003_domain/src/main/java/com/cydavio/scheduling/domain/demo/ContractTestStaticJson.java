/*
 * Holds a canned JSON reply to a customer contract query as one Java string literal, for code that
 * needs realistic input without calling the real service. The text has three top-level parts: an
 * empty UNIBSSATTACHED object, a UNIBSSBODY carrying the response code, its descriptions and the
 * contract records, and a UNIBSSHEAD with operation, routing and transaction fields. No code here
 * parses or checks the text. Whether it is valid JSON shows only when a reader parses it, so an
 * edit that breaks a quote or a brace fails at that reader, not at compile time.
 */
package com.cydavio.scheduling.domain.demo;

/**
 * The class has no methods or constructors of its own, so callers read the static field directly
 * without creating an instance. The records sit at UNIBSSBODY, then qryCustContractInfoRSP, then
 * qryCustContractInfoRSPBODY, then CUSTCONTRACTLIST, then the CUSTCONTRACTINFO array, so a parser
 * that skips one of these levels finds no records. The head's OPERATENAME differs from the body's
 * response key, so code that looks up the body by the operation name will not find it. In every
 * record CONTRACTDRAFTERS equals CONTRACTEXECUTOR, and the records run from the latest 14-digit
 * OPERDATE to the earliest. PROCID and TRANSIDO hold the same value.
 */
public class ContractTestStaticJson {
    /**
     * The field is public, static and not final, so any caller can replace it and change what
     * every other reader sees. Each record keeps its values as strings, CONTRACTSUM and the dates
     * included, so parsers here should not expect JSON numbers. All five records repeat the same
     * STATUSCODE and DATACODE values, under the one RSPCODE. Every ACCESSORYLIST is an empty array, which code
     * reading it must handle. The single ROUTING entry has an empty ROUTEVALUE, so routing code
     * should not assume a value is there. A record added to CUSTCONTRACTINFO needs a comma after
     * the one before it, and the last record must have none.
     */
    public static String data = "{\n" +
        "    \"UNIBSSATTACHED\":{\n" +
        "\n" +
        "    },\n" +
        "    \"UNIBSSBODY\":{\n" +
        "        \"qryCustContractInfoRSP\":{\n" +
        "            \"RSPCODE\":\"0000\",\n" +
        "            \"RSPDESC\":\"成功\",\n" +
        "            \"RSPDETAIL\":\"成功\",\n" +
        "            \"qryCustContractInfoRSPBODY\":{\n" +
        "                \"CUSTCONTRACTLIST\":{\n" +
        "                    \"CUSTCONTRACTINFO\":[\n" +
        "                        {\n" +
        "                            \"ACCESSORYID\":\"jpg/1602594403388/8.jpg\",\n" +
        "                            \"ACCESSORYLIST\":[\n" +
        "\n" +
        "                            ],\n" +
        "                            \"COMPANYNAME\":\"示例科技集团\",\n" +
        "                            \"CONTRACTCURRENCY\":\"01\",\n" +
        "                            \"CONTRACTDRAFTERS\":\"5101173532\",\n" +
        "                            \"CONTRACTEXECUTOR\":\"5101173532\",\n" +
        "                            \"CONTRACTID\":\"202010132100163281\",\n" +
        "                            \"CONTRACTNAME\":\"广东测试y\",\n" +
        "                            \"CONTRACTNO\":\"F-51-000-2010-0000160001\",\n" +
        "                            \"CONTRACTSUM\":\"0.0\",\n" +
        "                            \"CONTRACTTYPE\":\"10201\",\n" +
        "                            \"DATACODE\":\"3\",\n" +
        "                            \"HRORGNAME\":\"示例集团一部\",\n" +
        "                            \"OPERDATE\":\"20201013210645\",\n" +
        "                            \"OPERNAME\":\"张三\",\n" +
        "                            \"OPERNO\":\"1002115751\",\n" +
        "                            \"STATUSCODE\":\"305\"\n" +
        "                        },\n" +
        "                        {\n" +
        "                            \"ACCESSORYID\":\"jpg/1597892561417/Test.jpg\",\n" +
        "                            \"ACCESSORYLIST\":[\n" +
        "\n" +
        "                            ],\n" +
        "                            \"COMPANYNAME\":\"示例科技集团\",\n" +
        "                            \"CONTRACTCURRENCY\":\"01\",\n" +
        "                            \"CONTRACTDRAFTERS\":\"5106789059\",\n" +
        "                            \"CONTRACTEXECUTOR\":\"5106789059\",\n" +
        "                            \"CONTRACTID\":\"202008201100150941\",\n" +
        "                            \"CONTRACTNAME\":\"广东测试y\",\n" +
        "                            \"CONTRACTNO\":\"F-51-000-2008-0000147821\",\n" +
        "                            \"CONTRACTSUM\":\"0.0\",\n" +
        "                            \"CONTRACTTYPE\":\"10205\",\n" +
        "                            \"DATACODE\":\"3\",\n" +
        "                            \"HRORGNAME\":\"示例集团营销中心\",\n" +
        "                            \"OPERDATE\":\"20200820110328\",\n" +
        "                            \"OPERNAME\":\"张三\",\n" +
        "                            \"OPERNO\":\"1002115751\",\n" +
        "                            \"STATUSCODE\":\"305\"\n" +
        "                        },\n" +
        "                        {\n" +
        "                            \"ACCESSORYID\":\"xlsx/1594967412707/示例文件.xlsx\",\n" +
        "                            \"ACCESSORYLIST\":[\n" +
        "\n" +
        "                            ],\n" +
        "                            \"COMPANYNAME\":\"示例科技集团\",\n" +
        "                            \"CONTRACTCURRENCY\":\"01\",\n" +
        "                            \"CONTRACTDRAFTERS\":\"5102279443\",\n" +
        "                            \"CONTRACTEXECUTOR\":\"5102279443\",\n" +
        "                            \"CONTRACTID\":\"202007171500144401\",\n" +
        "                            \"CONTRACTNAME\":\"广东测试y\",\n" +
        "                            \"CONTRACTNO\":\"F-51-000-2007-0000141281\",\n" +
        "                            \"CONTRACTSUM\":\"0.0\",\n" +
        "                            \"CONTRACTTYPE\":\"10205\",\n" +
        "                            \"DATACODE\":\"3\",\n" +
        "                            \"HRORGNAME\":\"示例集团\",\n" +
        "                            \"OPERDATE\":\"20200717143014\",\n" +
        "                            \"OPERNAME\":\"广东-广州\",\n" +
        "                            \"OPERNO\":\"8000001105\",\n" +
        "                            \"STATUSCODE\":\"305\"\n" +
        "                        },\n" +
        "                        {\n" +
        "                            \"ACCESSORYID\":\"jpg/1594717748696/Test.jpg\",\n" +
        "                            \"ACCESSORYLIST\":[\n" +
        "\n" +
        "                            ],\n" +
        "                            \"COMPANYNAME\":\"示例科技集团\",\n" +
        "                            \"CONTRACTCURRENCY\":\"01\",\n" +
        "                            \"CONTRACTDRAFTERS\":\"5106789059\",\n" +
        "                            \"CONTRACTEXECUTOR\":\"5106789059\",\n" +
        "                            \"CONTRACTID\":\"202007141700142121\",\n" +
        "                            \"CONTRACTNAME\":\"广东测试y\",\n" +
        "                            \"CONTRACTNO\":\"F-51-000-2007-0000139001\",\n" +
        "                            \"CONTRACTSUM\":\"0.0\",\n" +
        "                            \"CONTRACTTYPE\":\"10205\",\n" +
        "                            \"DATACODE\":\"3\",\n" +
        "                            \"HRORGNAME\":\"示例集团营销中心\",\n" +
        "                            \"OPERDATE\":\"20200714170956\",\n" +
        "                            \"OPERNAME\":\"张三\",\n" +
        "                            \"OPERNO\":\"1002115751\",\n" +
        "                            \"STATUSCODE\":\"305\"\n" +
        "                        },\n" +
        "                        {\n" +
        "                            \"ACCESSORYID\":\"jpg/1594658101390/Lighthouse.jpg\",\n" +
        "                            \"ACCESSORYLIST\":[\n" +
        "\n" +
        "                            ],\n" +
        "                            \"COMPANYNAME\":\"示例科技集团\",\n" +
        "                            \"CONTRACTCURRENCY\":\"01\",\n" +
        "                            \"CONTRACTDRAFTERS\":\"5101214550\",\n" +
        "                            \"CONTRACTEXECUTOR\":\"5101214550\",\n" +
        "                            \"CONTRACTID\":\"202007140100141341\",\n" +
        "                            \"CONTRACTNAME\":\"广东测试y\",\n" +
        "                            \"CONTRACTNO\":\"F-51-000-2007-0000138221\",\n" +
        "                            \"CONTRACTSUM\":\"0.0\",\n" +
        "                            \"CONTRACTTYPE\":\"10205\",\n" +
        "                            \"DATACODE\":\"3\",\n" +
        "                            \"HRORGNAME\":\"示例集团营销中心\",\n" +
        "                            \"OPERDATE\":\"20200714003621\",\n" +
        "                            \"OPERNAME\":\"张三\",\n" +
        "                            \"OPERNO\":\"1002115751\",\n" +
        "                            \"STATUSCODE\":\"305\"\n" +
        "                        }\n" +
        "                    ]\n" +
        "                }\n" +
        "            }\n" +
        "        }\n" +
        "    },\n" +
        "    \"UNIBSSHEAD\":{\n" +
        "        \"ACTIONCODE\":\"1\",\n" +
        "        \"ACTIONRELATION\":\"0\",\n" +
        "        \"BBSSINFO\":{\n" +
        "            \"PROVINCECODE\":\"51\",\n" +
        "            \"VERSION\":\"1.0.0\"\n" +
        "        },\n" +
        "        \"OPERATENAME\":\"qryContractForOrder\",\n" +
        "        \"ORIGDOMAIN\":\"BBSS\",\n" +
        "        \"PROCESSTIME\":\"20201210150501\",\n" +
        "        \"PROCID\":\"20201210150501287\",\n" +
        "        \"ROUTING\":[\n" +
        "            {\n" +
        "                \"ROUTETYPE\":\"04\",\n" +
        "                \"ROUTEVALUE\":\"\"\n" +
        "            }\n" +
        "        ],\n" +
        "        \"SERVICENAME\":\"SAL_BUSA_QryContractForOrderSer\",\n" +
        "        \"SPRESERVE\":{\n" +
        "            \"CUTOFFDAY\":\"20201210\",\n" +
        "            \"HSNDUNS\":\"0001\",\n" +
        "            \"OSNDUNS\":\"0002\",\n" +
        "            \"TRANSIDC\":\"202012101505012363799703208101\"\n" +
        "        },\n" +
        "        \"TESTFLAG\":\"0\",\n" +
        "        \"TRANSIDO\":\"20201210150501287\"\n" +
        "    }\n" +
        "}";

}
