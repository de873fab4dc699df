#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks the AARs that Maven copied into target/aars and
# target/test-aars, makes R.java and the compiled resources (target/nickshock.apk) with aapt, and
# writes the test config from which Robolectric reads the manifest and the resources.
set -euo pipefail
root=$(pwd)
t=$root/target
mkdir -p "$t/unpacked" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=() pkgs=()
for aar in "$t"/aars/*.aar "$t"/test-aars/*.aar; do
	name=$(basename "$aar" .aar)
	dest=$t/classes
	if [ "$(basename "$(dirname "$aar")")" = test-aars ]; then
		[ -f "$t/aars/$name.aar" ] && continue
		dest=$t/test-classes
	fi
	dir=$t/unpacked/$name
	rm -rf "$dir" && mkdir -p "$dir"
	(cd "$dir" && jar xf "$aar")
	[ -f "$dir/classes.jar" ] && (cd "$dest" && jar xf "$dir/classes.jar")
	if [ -d "$dir/res" ] && [ "$dest" = "$t/classes" ]; then
		# material first: with several -S folders the first wins.
		case $name in material-*) res=(-S "$dir/res" "${res[@]}") ;; *) res+=(-S "$dir/res") ;; esac
		pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
	fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
	-A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
	-J "$t/generated-sources/r" -F "$t/nickshock.apk" --extra-packages "$extra"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/nickshock.apk
android_custom_package=com.ralrerex.nickshock
EOF
