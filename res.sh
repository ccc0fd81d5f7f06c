# Run by Maven: unpacks the AARs in target/aar, puts their classes in target/classes, links src/main/res and
# theirs with Debian's aapt into R classes and target/res.apk, and tells Robolectric where apk and manifest are.
set -e
cd target
mkdir -p r classes/com/android/tools
res= pkgs=
for a in aar/*.aar; do
	d=${a%.aar}
	unzip -qo "$a" -d "$d"
	for j in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d classes; done
	[ ! -d "$d/res" ] || res="$res -S $d/res"
	pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
m=$(cd ../src/main && pwd)/AndroidManifest.xml
aapt package -f -m --auto-add-overlay -M "$m" -S ../src/main/res $res --extra-packages "${pkgs#:}" \
	-I /usr/share/android-framework-res/framework-res.apk -J r -F res.apk
javac -nowarn -d classes $(find r -name R.java)
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/res.apk" "$m" > classes/com/android/tools/test_config.properties
