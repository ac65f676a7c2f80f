/* Plantillas de permisos y permisos de las aulas. */

function eliminarPlantillaPermisos(pagina) {
	if (confirm('Desea eliminar la plantilla de permisos?'))
		doRedirect(pagina);
}

/* Alcance de la plantilla: al modificar, dejar afuera alguna organizacion o aula crea una copia con otro nombre. */
function checkTodasOrgPlant(modificando) {
	var todas = $('#selectAlcanceTodas').prop('checked');
	$("input[name='selectAlcance']").prop('checked', todas);
	if (modificando)
		$('#nombrePlantMod').toggle(!todas);
}

function checkTodasOrgSeleccionadas(modificando, cantidad) {
	var todas = $("input[name='selectAlcance']:checked").length == cantidad;
	$('#selectAlcanceTodas').prop('checked', todas);
	if (modificando)
		$('#nombrePlantMod').toggle(!todas);
}

/* El nombre de la plantilla (y el de su copia) no puede faltar ni repetir el de otra. */
function guardarPlantillaOrg(formulario, titulos, hayOrgs) {
	var nombre = $.trim(formulario.nombrePlantillaPermisos.value);
	if (nombre == '' || $.inArray(nombre, titulos) >= 0) {
		alert('Ingrese un nombre de plantilla que no use otra plantilla.');
		return;
	}
	var copia = formulario.nombrePlantillaPermisos_dupl;
	if (copia && $('#nombrePlantMod').is(':visible') && ($.trim(copia.value) == '' || $.inArray($.trim(copia.value), titulos) >= 0 || $.trim(copia.value) == nombre)) {
		alert('Ingrese el nombre de la copia de la plantilla.');
		return;
	}
	formulario.submit();
}

/* Pasos de la plantilla de aula: los elegidos se muestran numerados en orden. */
function mostrarPasos(idPaso) {
	$('#' + idPaso).toggle();
	var numero = 2;
	$.each(['paso2', 'paso3', 'paso4'], function(i, paso) {
		if ($('#' + paso).is(':visible'))
			$('#nroPaso' + (i + 2)).text((numero++) + '.');
	});
}

/* Primer paso de la plantilla de aula: el servidor lee los pasos como PasosPlantillaAula y las aulas como selectAlcanceAulas. */
function guardarPlantillaAula_1(formulario, titulos, hayOrgs) {
	var pasos = $(formulario).find("input[name='configurarPlantillaDe']:checked");
	if (pasos.length == 0) {
		alert('Seleccione que permisos desea configurar.');
		return;
	}
	$(formulario).find("input[name='PasosPlantillaAula'],input[name='selectAlcanceAulas']").remove();
	pasos.each(function() {
		$(formulario).append($('<input type="hidden" name="PasosPlantillaAula">').val(this.value));
	});
	$(formulario).find("input[name='selectAlcance']:checked").each(function() {
		$(formulario).append($('<input type="hidden" name="selectAlcanceAulas">').val(this.value));
	});
	guardarPlantillaOrg(formulario, titulos, hayOrgs);
}

function guardarPlantillaAula(formulario) {
	formulario.submit();
}

/* Edicion de multiples plantillas. */
function actualizarConfiguracionPlantilla(pagina) {
	$.post(pagina, $('#editarMultiplesPlantillas').serialize(), function(html) {
		$('#configTipoPlantilla').replaceWith(html);
	});
}

function mostrarPlantillaOrigen() {
	$('#selectPlantOrigen').toggle($('#conPlantillaOrigen').prop('checked'));
}

function mostrarDondePropagar(donde) {
	$('#seleccionPlantilla').toggle(donde == 'Plantillas');
	$('#seleccionAula').toggle(donde == 'Aulas');
}

function verificarEdicionMultiplesPlantillas() {
	var formulario = document.getElementById('editarMultiplesPlantillas');
	if ($(formulario).find("input[name='checksAula']:checked,input[name='checksCom']:checked,input[name='checksGpo']:checked").length == 0) {
		alert('Seleccione las herramientas a editar.');
		return false;
	}
	if ($('#conPlantillaOrigen').prop('checked') && $('#idPlantillaOrigen').val() == '-') {
		alert('Seleccione la plantilla origen.');
		return false;
	}
	var destino = $(formulario).find("input[name='propagarCambiosEn']:checked").val() == 'Aulas' ? '#idsAulas' : '#idsPlantillasDestino';
	if (!$(destino).val() || $(destino).val().length == 0) {
		alert('Seleccione donde propagar los cambios.');
		return false;
	}
	return true;
}

/* La edicion multiple se guarda con los recursos marcados y los permisos elegidos de todas las filas
   de las tablas, tambien las de otras paginas, en campos "__" + nombre. */
function guardarPlantillas() {
	var formulario = document.getElementById('seleccionPermisos');
	$(formulario).find('table.dataTable').each(function() {
		$(this).DataTable().$('input:checked, select').each(function() {
			$('<input type="hidden">').attr('name', '__' + this.name).val($(this).val()).appendTo(formulario);
		});
	});
	formulario.submit();
}

/* Permisos de usuarios inactivos y permisos del aula: valor de la plantilla o del aula. */
function selecionarOpcionesItemAP(clase) {
	$('input.' + clase).prop('checked', true);
}

function enviarConfigPermisosInactivos() {
	document.getElementById('seleccionRecursos').submit();
}

function guardarDatosPermisosAula(formulario, tablas) {
	formulario.submit();
}
