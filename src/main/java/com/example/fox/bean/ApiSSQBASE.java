package com.example.fox.bean;

/**
 * One row of the province / city / district picker: a name and its code.
 */
public class ApiSSQBASE {

    private String name;
    private String code;

    public ApiSSQBASE(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
