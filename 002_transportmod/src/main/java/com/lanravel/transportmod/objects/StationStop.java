/*
 * Holds one stop's numeric id, its name and six boolean flags, and turns them into and back from a
 * single line of text separated by '>'. `asString` writes the id, the name and then the six flags
 * as T or F. `format` reverses this, taking the name as everything between the first '>' and the
 * sixth '>' from the end, so a name may itself contain '>'. The id is fixed at construction; every
 * other value has a setter.
 */
package com.lanravel.transportmod.objects;

public class StationStop {

    private boolean closed,big;
    private boolean moreOnWorkdays,moreOnWeekends;
    private boolean moreOnMornings,moreOnEvenings;
    private String name;
    private final int id;

    public StationStop(int id,String name, boolean closed, boolean big,
                       boolean moreOnWorkdays, boolean moreOnWeekends, boolean moreOnMornings, boolean moreOnEvenings) {
        this.setClosed(closed);
        this.setBig(big);
        this.setName(name);
        this.setMoreOnEvenings(moreOnEvenings);
        this.setMoreOnMornings(moreOnMornings);
        this.setMoreOnWeekends(moreOnWeekends);
        this.setMoreOnWorkdays(moreOnWorkdays);
        this.id=id;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public boolean isBig() {
        return big;
    }

    public void setBig(boolean big) {
        this.big = big;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public boolean moreOnWorkdays() {
        return moreOnWorkdays;
    }

    public void setMoreOnWorkdays(boolean moreOnWorkdays) {
        this.moreOnWorkdays = moreOnWorkdays;
    }

    public boolean moreOnWeekends() {
        return moreOnWeekends;
    }

    public void setMoreOnWeekends(boolean moreOnWeekends) {
        this.moreOnWeekends = moreOnWeekends;
    }

    public boolean moreOnMornings() {
        return moreOnMornings;
    }

    public void setMoreOnMornings(boolean moreOnMornings) {
        this.moreOnMornings = moreOnMornings;
    }

    public boolean moreOnEvenings() {
        return moreOnEvenings;
    }

    public void setMoreOnEvenings(boolean moreOnEvenings) {
        this.moreOnEvenings = moreOnEvenings;
    }

    /**
     * Example: id 3, name Main, with closed and `moreOnEvenings` true and the rest false, gives
     * 3>Main>T>F>F>F>F>T. The last flag has no trailing '>', which `format` relies on when it
     * counts back six separators.
     */
    public static String asString(StationStop stop) {
        String s = "";
        s+=stop.id+">";
        s+=stop.name+">";
        s+=(stop.closed?"T>":"F>");
        s+=(stop.big?"T>":"F>");
        s+=(stop.moreOnWorkdays?"T>":"F>");
        s+=(stop.moreOnWeekends?"T>":"F>");
        s+=(stop.moreOnMornings?"T>":"F>");
        s+=(stop.moreOnEvenings?"T":"F");
        return s;
    }

    /**
     * Expects the shape `asString` writes; input with fewer than six '>' after the name does not
     * parse.
     */
    public static StationStop format(String value) {
        String[] s = value.split(">");
        int n=s.length;
        int end=value.length();
        // For 3>Main>St>F>T>F>F>T>T the loop stops at the '>' just before the closed flag, so the
        // name becomes Main>St.
        for(int i=0;i<6;i++) end=value.lastIndexOf('>',end-1);
        String name=value.substring(value.indexOf('>')+1,end);
        int id=-1;
        // A non-numeric id leaves -1 instead of failing the whole parse.
        try{id=Integer.parseInt(s[0]);}catch(Exception e){}
        // Flags are taken from the end of the split array, so extra pieces from a name containing
        // '>' do not shift them; any value other than exactly T reads as false.
        boolean closed=s[n-6].equals("T"), big=s[n-5].equals("T");
        boolean moreOnWorkdays=s[n-4].equals("T"), moreOnWeekends=s[n-3].equals("T");
        boolean moreOnMornings=s[n-2].equals("T"), moreOnEvenings=s[n-1].equals("T");
        return new StationStop(id,name,closed,big,moreOnWorkdays,moreOnWeekends,moreOnMornings,moreOnEvenings);
    }


}
