/*
 * Holds a vehicle id, a line, a vehicle type code and a block position, and turns them into and
 * back from a line of text with six fields separated by '>'. `format` and `asString` use the same
 * order: `vehID`, line, `vehType`, x, y, z.
 */
package com.lanravel.transportmod.objects;

public class TransportTracker {

    private String vehID;
    private String line;
    private int vehType;
    private int x,y,z;

    public TransportTracker(String vehID,String line,int vehType, int x, int y, int z){
        this.setVehId(vehID);
        this.setLine(line);
        this.setVehType(vehType);
        this.setX(x);
        this.setY(y);
        this.setZ(z);
    }

    /**
     * Example: bus7>12>3>100>64>-20 gives type 3 at 100, 64, -20. If any number fails to parse, or
     * fewer than six pieces exist, the exception is caught and a blank tracker with type -1 at 0,
     * 0, 0 is returned.
     */
    public static TransportTracker format(String value) {
        String[] s = value.split(">");
        int x=-1,y=-1,z=-1,vehType=-1;
        try{vehType=Integer.parseInt(s[2]);
            x=Integer.parseInt(s[3]);
            y=Integer.parseInt(s[4]);
            z=Integer.parseInt(s[5]);}catch(Exception e){
            return new TransportTracker("","",-1,0,0,0);
        }

        // Reaching this line means `s[5]` existed, so `s[0]` and `s[1]` are present too.
        return new TransportTracker(s[0],s[1],vehType,x,y,z);
    }
    /**
     * A null `vehID` or line is written as the text null; z ends the line with no trailing
     * separator.
     */
    public static String asString(TransportTracker entry) {
        String s = "";
        s+=entry.vehID+">";
        s+=entry.line+">";
        s+=entry.vehType+">";
        s+=entry.x+">";
        s+=entry.y+">";
        s+=entry.z;
        return s;
    }

    public int getVehType() {
        return vehType;
    }

    public void setVehType(int vehType) {
        this.vehType = vehType;
    }

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public String getVehId() {
        return vehID;
    }

    public void setVehId(String vehId) {
        this.vehID = vehId;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getZ() {
        return z;
    }

    public void setZ(int z) {
        this.z = z;
    }
}
